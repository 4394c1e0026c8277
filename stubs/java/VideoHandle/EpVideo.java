// Stand-in for the EpMedia video editor (not served): hands the work on to ffmpeg.
package VideoHandle;

/** A video to export, with its rotation and mirroring. */
public final class EpVideo {

    final String path;
    int rotation;
    boolean mirror;

    public EpVideo(String path) {
        this.path = path;
    }

    /** Rotates by degrees (0, 90, 180, 270) clockwise and mirrors left to right when mirror. */
    public EpVideo rotation(int rotation, boolean mirror) {
        this.rotation = rotation;
        this.mirror = mirror;
        return this;
    }
}
