// Stand-in for the EpMedia video editor (not served): hands the work on to ffmpeg.
package Jni;

import ffmpeg.Ffmpeg;

public final class b_2 {

    /** The video's duration in ms. */
    public static long a(String path) {
        return Ffmpeg.durationMs(path);
    }
}
