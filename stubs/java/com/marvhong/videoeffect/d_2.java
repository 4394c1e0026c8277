// Stand-in for the video filter library com.marvhong.videoeffect (not served): filters are
// applied by the equivalent ffmpeg filter; the GL preview is a plain view.
package com.marvhong.videoeffect;

import android.graphics.SurfaceTexture;

/** Told when the preview's surface is ready for the player. */
public interface d_2 {
    void a(SurfaceTexture surfaceTexture);
}
