/*
 * The preview page's checks on a picked video (see MediaUtils for the rules).
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.util.Log;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

public final class VideoCheckUtils {
    private static final String TAG = "VideoCheckUtils";

    private VideoCheckUtils() {
    }

    /** MediaUtils.MEDIA_OK, MEDIA_BAD_FORMAT (2) or MEDIA_BAD_FILE (3). */
    public static int getErrorType(String path) {
        return MediaUtils.checkMediaType(path);
    }

    public static boolean isPlayable(String path) {
        return MediaUtils.isVideoValid(path);
    }

    public static boolean isUnsupported(SSZLocalMedia media) {
        return MediaUtils.isVideoUnsupported(media);
    }

    public static boolean isRestricted(SSZLocalMedia media, String sessionId) {
        return MediaUtils.isRestrictedVideo(media, sessionId);
    }

    /** Logs a media whose size is unknown (0), which later layout steps can't scale. */
    public static void checkDimensions(String path, int width, int height) {
        if (width <= 0 || height <= 0) {
            Log.w(TAG, "media without a size: " + path + " (" + width + "x" + height + ")");
        }
    }
}
