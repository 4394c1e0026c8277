// Stand-in for the video filter library com.marvhong.videoeffect (not served): filters are
// applied by the equivalent ffmpeg filter; the GL preview is a plain view.
package com.marvhong.videoeffect.g;

import com.marvhong.videoeffect.VideoFilter;
import com.marvhong.videoeffect.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ffmpeg.Ffmpeg;

/** Writes the config's input to its output with its filter applied. */
public class g_2 {

    /** a: progress (0 to 1), b: failed, c: done. */
    public interface b_2 {
        void a(double progress);

        void b(Exception e);

        void c();
    }

    private final a config;
    private b_2 listener;
    private Ffmpeg ffmpeg;

    public g_2(a config) {
        this.config = config;
    }

    public void h(b_2 listener) {
        this.listener = listener;
    }

    /** Starts in the background. */
    public void i() {
        List<String> args = new ArrayList<>(Arrays.asList("-i", config.a));
        VideoFilter filter = config.d;
        if (filter != null && filter.ffmpegFilter() != null) {
            args.addAll(Arrays.asList("-vf", filter.ffmpegFilter()));
        }
        args.add(config.b);
        ffmpeg = new Ffmpeg(args);
        new Thread(() -> {
            try {
                ffmpeg.run(Ffmpeg.durationMs(config.a), listener::a);
                listener.c();
            } catch (Exception e) {
                listener.b(e);
            }
        }, "VideoFilter").start();
    }

    /** Cancels a run in progress. */
    public void f() {
        if (ffmpeg != null) {
            ffmpeg.cancel();
        }
    }
}
