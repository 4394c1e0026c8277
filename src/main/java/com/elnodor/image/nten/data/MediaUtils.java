/*
 * Formats durations as minutes and seconds, and reads a media file's length with
 * MediaMetadataRetriever.
 */
package com.elnodor.image.nten.data;

import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.Locale;

public class MediaUtils {

    /** A duration in ms as text, e.g. 03:05. */
    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        // Minutes are not wrapped into hours: 3725000 ms is 3725 s, shown as 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The media file's duration as text; 00:00 when it cannot be read. */
    public static String getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return formatDuration(ms == null ? 0 : Long.parseLong(ms));
        } catch (RuntimeException e) {
            // Covers a path the retriever rejects and a duration that does not parse as a number.
            return formatDuration(0);
        } finally {
            try {
                // release runs on every path, and its IOException is ignored.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
