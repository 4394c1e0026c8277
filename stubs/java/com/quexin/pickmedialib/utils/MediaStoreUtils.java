// Stand-in for the media picker library com.quexin.pickmedialib (not served): telling the gallery of a new file.
package com.quexin.pickmedialib.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public final class MediaStoreUtils {

    /** Has the media scanner add the file, so the gallery shows it. */
    public static void refreshAlbum(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
