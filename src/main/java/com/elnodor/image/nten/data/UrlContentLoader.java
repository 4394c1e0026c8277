package com.elnodor.image.nten.data;

import android.util.Log;

import com.elnodor.image.nten.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class UrlContentLoader {

    /**
     * The text of an asset file, by its path relative to the assets folder; empty when it cannot
     * be read.
     */
    public static String load(String path) {
        try (InputStream in = App.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("UrlContentLoader", "cannot read " + path, e);
            return "";
        }
    }
}
