/*
 * File names of media files.
 */
package com.dalveren.sz.mediasdk.file;

import java.io.File;

public final class FileNameUtils {

    private FileNameUtils() {
    }

    /** The last part of the path, e.g. "song.mp3" for "/music/song.mp3"; "" for null. */
    public static String getFileName(String path) {
        return path == null ? "" : new File(path).getName();
    }
}
