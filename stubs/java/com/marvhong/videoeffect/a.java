// Stand-in for the video filter library com.marvhong.videoeffect (not served): filters are
// applied by the equivalent ffmpeg filter; the GL preview is a plain view.
package com.marvhong.videoeffect;

/** What to filter: a input path, b output path, d the filter, i the video size. */
public class a {
    public String a;
    public String b;
    public VideoFilter d;
    public e_2 i;
}
