// Stand-in for the EpMedia video editor (not served): hands the work on to ffmpeg.
package Jni;

import ffmpeg.Ffmpeg;

public final class VideoUitls {

    /** The video's duration in ms. */
    public static long getDuration(String path) {
        return Ffmpeg.durationMs(path);
    }
}
