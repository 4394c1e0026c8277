/*
 * Queries MediaStore for external audio on a new thread named MediaScanner, newest first. Each row
 * becomes a MediaModel with path, name, formatted duration and size. The whole list is delivered
 * on the activity's main thread through ScanCallback.
 */
package com.elnodor.image.nten.data;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.format.Formatter;

import com.elnodor.image.nten.entity.MediaModel;

import java.util.ArrayList;

public class MediaScanner {

    public interface ScanCallback {
        void onResult(ArrayList<MediaModel> audios);
    }

    /** Reads the device's audio from MediaStore off the main thread; the result comes on it. */
    public static void loadAudios(Activity activity, ScanCallback callback) {
        new Thread(() -> {
            ArrayList<MediaModel> audios = new ArrayList<>();
            // Order matters: the reads below use indexes 0 to 3 in this order.
            String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.SIZE};
            try (Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                // A null cursor yields an empty list rather than an error, and the callback still
                // runs.
                while (cursor != null && cursor.moveToNext()) {
                    MediaModel audio = new MediaModel();
                    audio.setPath(cursor.getString(0));
                    audio.setName(cursor.getString(1));
                    audio.setDuration(MediaUtils.formatDuration(cursor.getLong(2)));
                    audio.setSize(Formatter.formatFileSize(activity, cursor.getLong(3)));
                    // Flag 1 is set on every audio item built here.
                    audio.setFlag(1);
                    audios.add(audio);
                }
            }
            // Posted even when nothing is found, so each call produces exactly one result.
            activity.runOnUiThread(() -> callback.onResult(audios));
        }, "MediaScanner").start();
    }
}
