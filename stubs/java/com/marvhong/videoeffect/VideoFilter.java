// Stand-in for the video filter library com.marvhong.videoeffect (not served): filters are
// applied by the equivalent ffmpeg filter; the GL preview is a plain view.
package com.marvhong.videoeffect;

import com.marvhong.videoeffect.helper.FilterType;

/** A filter: its type and the ffmpeg filter graph that does the same (null for none). */
public class VideoFilter {
    public final FilterType type;
    private final String ffmpegFilter;

    public VideoFilter(FilterType type, String ffmpegFilter) {
        this.type = type;
        this.ffmpegFilter = ffmpegFilter;
    }

    public String ffmpegFilter() {
        return ffmpegFilter;
    }
}
