// Stand-in for the media picker library com.quexin.pickmedialib (not served): copying files.
package com.quexin.pickmedialib;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {

    /** Copies from to to; false when it cannot. */
    public static boolean copyFile(String from, String to) {
        try {
            Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
