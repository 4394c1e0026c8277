// Stand-in for NiceVideoPlayer (not served): plays with Android's MediaPlayer.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    private final SurfaceView surface;
    private MediaPlayer player;
    private String url;
    private Map<String, String> headers;
    private boolean fullScreen;
    private ViewGroup normalParent;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The kind of player engine; this stand-in always uses MediaPlayer. */
    public void setPlayerType(int type) {
    }

    /** Sets up what to play. */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        controller.player = this;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts playing, looping; this becomes the player that NiceVideoPlayerManager releases. */
    public void start() {
        // Each call builds a fresh MediaPlayer whatever state the view is in, while
        // NiceVideoPlayer's own start acts only when the player is idle and otherwise just logs.
        NiceVideoPlayerManager.instance().current = this;
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), Uri.parse(url), headers);
            player.setLooping(true);
            player.setOnPreparedListener(MediaPlayer::start);
            surface.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    player.setDisplay(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });
            player.prepareAsync();
        } catch (IOException e) {
            player.release();
            player = null;
        }
    }

    /** Whether it fills the screen. */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * This stub only moves the view into the activity's content frame; NiceVideoPlayer's full
     * screen also hides the action bar and turns the screen to landscape, and its exit turns it
     * back.
     */
    void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalParent.removeView(this);
        ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    /** Leaves full screen; false when it was not. */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this);
        fullScreen = false;
        return true;
    }

    void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
