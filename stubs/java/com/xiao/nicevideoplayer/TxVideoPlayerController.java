// Stand-in for NiceVideoPlayer (not served): plays with Android's MediaPlayer.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The controls over the picture: the title and a full-screen button. */
public class TxVideoPlayerController extends FrameLayout {

    NiceVideoPlayer player;
    private final TextView title;

    /**
     * This stub builds only a title and a full-screen button, while the library's controller also
     * has play and pause and a seek bar.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        Button fullScreen = new Button(context);
        fullScreen.setText("全屏");
        fullScreen.setOnClickListener(v -> player.enterFullScreen());
        addView(fullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
