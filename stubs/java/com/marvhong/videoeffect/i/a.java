// Stand-in for the video filter library com.marvhong.videoeffect (not served): filters are
// applied by the equivalent ffmpeg filter; the GL preview is a plain view.
package com.marvhong.videoeffect.i;

import com.marvhong.videoeffect.VideoFilter;
import com.marvhong.videoeffect.helper.FilterType;

public final class a {

    private static final String BINARY = "if(gt(val,127),255,0)";

    /** The filter of this type. */
    public static VideoFilter c(FilterType type) {
        switch (type) {
            case INVERT:
                return new VideoFilter(type, "negate");
            case SEPIA:
                return new VideoFilter(type, "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131");
            case BLACKANDWHITE:
                return new VideoFilter(type, "hue=s=0,eq=contrast=2");
            case TEMPERATURE:
                return new VideoFilter(type, "colortemperature=temperature=9000");
            case OVERLAY:
                return new VideoFilter(type, "eq=brightness=0.1:saturation=1.4");
            case BARRELBLUR:
                return new VideoFilter(type, "lenscorrection=k1=0.2:k2=0.2,boxblur=2");
            case POSTERIZE:
                return new VideoFilter(type, "lutrgb=r='bitand(val,192)':g='bitand(val,192)':b='bitand(val,192)'");
            case CONTRAST:
                return new VideoFilter(type, "eq=contrast=1.5");
            case GAMMA:
                return new VideoFilter(type, "eq=gamma=1.5");
            case HUE:
                return new VideoFilter(type, "hue=h=90");
            case CROSSPROCESS:
                return new VideoFilter(type, "curves=preset=cross_process");
            case GRAYSCALE:
                return new VideoFilter(type, "hue=s=0");
            case CGACOLORSPACE:
                return new VideoFilter(type, "lutrgb=r='" + BINARY + "':g='" + BINARY + "':b='" + BINARY + "'");
            default:
                return new VideoFilter(type, null);
        }
    }
}
