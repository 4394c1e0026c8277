// Stand-in for the EpMedia video editor (not served): hands the work on to ffmpeg.
package b;

/** A video to export, with its rotation and mirroring. */
public final class d_2 {

    final String path;
    int rotation;
    boolean mirror;

    public d_2(String path) {
        this.path = path;
    }

    /** Rotates by degrees (0, 90, 180, 270) clockwise and mirrors left to right when mirror. */
    public d_2 j(int rotation, boolean mirror) {
        this.rotation = rotation;
        this.mirror = mirror;
        return this;
    }
}
