// Runs Debian's ffmpeg and ffprobe for the video-editing stand-ins (EpMedia and videoeffect).
package ffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Ffmpeg {

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public interface Progress {
        void on(double fraction);
    }

    private final List<String> args;
    private volatile Process process;
    private volatile boolean cancelled;

    /** ffmpeg with these arguments (after -y, which overwrites the output). */
    public Ffmpeg(List<String> args) {
        this.args = args;
    }

    /** Runs to the end; progress is the fraction of durationMs done. Throws when ffmpeg fails. */
    public void run(long durationMs, Progress progress) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin"));
        command.addAll(args);
        process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder log = new StringBuilder();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = out.readLine()) != null; ) {
                log.append(line).append('\n');
                Matcher time = TIME.matcher(line);
                if (time.find() && durationMs > 0) {
                    double ms = (Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60
                            + Double.parseDouble(time.group(3))) * 1000;
                    progress.on(Math.min(1, ms / durationMs));
                }
            }
        }
        int exit = process.waitFor();
        if (exit != 0 || cancelled) {
            throw new IOException(cancelled ? "cancelled" : "ffmpeg exited with " + exit + ":\n" + log);
        }
    }

    public void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    /** The media file's duration in ms, from ffprobe; 0 when it cannot be read. */
    public static long durationMs(String path) {
        try {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", path).start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(probe.getInputStream(), StandardCharsets.UTF_8))) {
                String line = out.readLine();
                probe.waitFor();
                return line == null ? 0 : Math.round(Double.parseDouble(line.trim()) * 1000);
            }
        } catch (IOException | InterruptedException | NumberFormatException e) {
            return 0;
        }
    }
}
