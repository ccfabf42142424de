/*
 * Path and aspect helpers of the picked media.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.net.Uri;
import android.text.TextUtils;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /** A file path from a path or a file:// URI. */
    public static String toFilePath(String pathOrUri) {
        if (TextUtils.isEmpty(pathOrUri)) {
            return pathOrUri;
        }
        if (pathOrUri.startsWith("file://")) {
            String path = Uri.parse(pathOrUri).getPath();
            return path == null ? pathOrUri : path;
        }
        return pathOrUri;
    }

    public static String getFilePath(String pathOrUri) {
        return toFilePath(pathOrUri);
    }

    /**
     * Width over height as the media is shown: a video turned by 90 or 270 degrees swaps its
     * sides. 0 when the size is unknown.
     */
    public static float getMediaScale(String mimeType, int width, int height, int rotation) {
        if (width <= 0 || height <= 0) {
            return 0f;
        }
        boolean video = mimeType != null && mimeType.startsWith("video");
        if (video && (rotation % 180) != 0) {
            return height / (float) width;
        }
        return width / (float) height;
    }
}
