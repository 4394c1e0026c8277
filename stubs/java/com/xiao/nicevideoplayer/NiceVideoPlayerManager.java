// Stand-in for NiceVideoPlayer (not served): plays with Android's MediaPlayer.
package com.xiao.nicevideoplayer;

/** Keeps the player that plays now. */
public final class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    NiceVideoPlayer current;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    /** Releases the player that plays now. */
    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
