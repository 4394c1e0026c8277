// Stand-in for the EpMedia video editor (not served): hands the work on to ffmpeg.
package VideoHandle;

import ffmpeg.Ffmpeg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EpEditor {

    /** Where an export goes. */
    public static final class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Runs an ffmpeg command line (its arguments, split at spaces) in the background. */
    public static void execCmd(String command, long durationMs, OnEditorListener listener) {
        run(Arrays.asList(command.trim().split("\\s+")), durationMs, listener);
    }

    /** Exports the video with its rotation and mirroring applied. */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        List<String> filters = new ArrayList<>();
        if (video.rotation == 90) {
            filters.add("transpose=1");
        } else if (video.rotation == 180) {
            filters.add("hflip,vflip");
        } else if (video.rotation == 270) {
            filters.add("transpose=2");
        }
        if (video.mirror) {
            filters.add("hflip");
        }
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.path));
        if (!filters.isEmpty()) {
            args.addAll(Arrays.asList("-vf", String.join(",", filters)));
        }
        args.add(output.outPath);
        run(args, Ffmpeg.durationMs(video.path), listener);
    }

    private static void run(List<String> args, long durationMs, OnEditorListener listener) {
        new Thread(() -> {
            try {
                new Ffmpeg(args).run(durationMs, fraction -> listener.onProgress((float) fraction));
                listener.onSuccess();
            } catch (Exception e) {
                listener.onFailure();
            }
        }, "EpEditor").start();
    }
}
