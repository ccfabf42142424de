/*
 * File checks and file-URI helpers of the media picker.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class FileSizeUtils {

    private FileSizeUtils() {
    }

    /** Size in bytes; 0 when the file is missing. */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /** An existing, non-empty file. */
    public static boolean isFileValid(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    /** A path as a URI string: a plain path becomes file://path, a URI stays as it is. */
    public static String toUriString(String path) {
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path;
        }
        return Uri.fromFile(new File(path)).toString();
    }
}
