/*
 * Reads the media type and item from the intent and titles the screen by type. It tells the
 * connected TV to play the item's path and shows the TV's state; the stop button stops the TV and
 * refreshes the same text.
 */
package com.elnodor.image.nten.activity;

import android.widget.TextView;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaModel;

import tv.TvDevice;

/**
 * Casts the media it is opened with ("TYPE": 1 picture, 2 video, 3 audio; "MODEL": the item) to
 * the connected TV, shows what the TV plays, and stops it.
 */
public class TPActivity extends BaseActivity {

    /**
     * Indexed by type, so slot 0 only fills the gap and types 1 to 3 pick their titles.
     */
    private static final String[] TITLES = {"", "图片投屏", "视频投屏", "音频投屏"};

    private TextView playing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tp;
    }

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("TYPE", TvDevice.PICTURE);
        MediaModel model = (MediaModel) getIntent().getSerializableExtra("MODEL");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(TITLES[type]);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        playing = findViewById(R.id.tv_playing);
        TvDevice tv = TvDevice.connected();
        tv.play(model.getPath(), type);
        showPlaying(tv);
        findViewById(R.id.btn_stop).setOnClickListener(v -> {
            tv.stop();
            showPlaying(tv);
        });
    }

    private void showPlaying(TvDevice tv) {
        // A null from playing() reads as stopped; otherwise the text names what the TV reports.
        playing.setText(tv.playing() == null ? tv.name + " 已停止播放" : tv.name + " 正在播放 " + tv.playing());
    }
}
