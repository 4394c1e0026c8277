// Stand-in for the media picker library com.quexin.pickmedialib (not served): file names and deletion.
package com.quexin.pickmedialib;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MediaUtils {

    /** A new name from the current time, e.g. 20261217_013001_123. */
    public static String createFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
