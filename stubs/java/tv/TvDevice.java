// Stand-in for the TV that the app casts to (a device, not rebuilt): it is "found" on the local
// network, accepts a media path with its kind and reports what it plays.
package tv;

import java.util.Collections;
import java.util.List;

public final class TvDevice {

    public static final int PICTURE = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;
    private static final String[] KINDS = {"", "图片", "视频", "音频"};

    private static TvDevice connected;

    public final String name;
    private String playing;

    private TvDevice(String name) {
        this.name = name;
    }

    /** The TVs on the local network: the stand-in one. */
    public static List<TvDevice> discover() {
        return Collections.singletonList(new TvDevice("客厅的电视"));
    }

    public void connect() {
        connected = this;
    }

    /** The TV connected to, or null. */
    public static TvDevice connected() {
        return connected;
    }

    public void play(String path, int kind) {
        playing = KINDS[kind] + "：" + path;
    }

    public void stop() {
        playing = null;
    }

    /** What it plays now, e.g. "视频：/sdcard/a.mp4", or null. */
    public String playing() {
        return playing;
    }
}
