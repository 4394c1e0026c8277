// Stand-in for the video filter library com.marvhong.videoeffect (not served): filters are
// applied by the equivalent ffmpeg filter; the GL preview is a plain view.
package com.marvhong.videoeffect.helper;

public enum FilterType {
    NONE, INVERT, SEPIA, BLACKANDWHITE, TEMPERATURE, OVERLAY, BARRELBLUR, POSTERIZE, CONTRAST, GAMMA,
    HUE, CROSSPROCESS, GRAYSCALE, CGACOLORSPACE
}
