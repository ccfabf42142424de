/*
 * Checks the album runs on a video before it is picked: readable, decodable here, within the
 * SDK's 10 minute cap.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.text.TextUtils;

import com.dalveren.sz.mediasdk.media.MediaInfoUtils;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class MediaUtils {
    /** No problem found. */
    public static final int MEDIA_OK = 0;
    /** The file is there but holds no readable video. */
    public static final int MEDIA_BAD_FORMAT = 2;
    /** The file is missing or empty. */
    public static final int MEDIA_BAD_FILE = 3;

    /** The longest video the SDK accepts, in ms. */
    public static final long MAX_VIDEO_DURATION_MS = 600_000L;
    /** The largest frame side the SDK decodes. */
    public static final int MAX_VIDEO_SIDE = 4096;

    private static final List<String> SUPPORTED_VIDEO_TYPES = Arrays.asList(
            "video/mp4", "video/3gpp", "video/quicktime", "video/webm", "video/x-matroska");

    private MediaUtils() {
    }

    /** MEDIA_OK, MEDIA_BAD_FORMAT or MEDIA_BAD_FILE for the video at path. */
    public static int checkMediaType(String path) {
        if (TextUtils.isEmpty(path)) {
            return MEDIA_BAD_FILE;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            return MEDIA_BAD_FILE;
        }
        MediaInfoUtils.MediaInfo info = MediaInfoUtils.getMediaInfo(path);
        if (info.duration <= 0 || info.width <= 0 || info.height <= 0) {
            return MEDIA_BAD_FORMAT;
        }
        return MEDIA_OK;
    }

    public static boolean isVideoValid(String path) {
        return checkMediaType(path) == MEDIA_OK;
    }

    public static boolean isValidVideoFile(String path) {
        return isVideoValid(path);
    }

    /** A video this SDK can't decode: an unknown container or a frame larger than 4096. */
    public static boolean isVideoUnsupported(SSZLocalMedia media) {
        String mime = media.getMimeType();
        if (mime != null && !SUPPORTED_VIDEO_TYPES.contains(mime.toLowerCase())) {
            return true;
        }
        return Math.max(media.getWidth(), media.getHeight()) > MAX_VIDEO_SIDE;
    }

    public static boolean isUnsupportedVideo(SSZLocalMedia media) {
        return isVideoUnsupported(media);
    }

    /** A video over the SDK's duration cap, which no job may take. */
    public static boolean isRestrictedVideo(SSZLocalMedia media, String jobId) {
        long duration = media.getDuration() > 0 ? media.getDuration()
                : MediaInfoUtils.getDuration(media.getPath());
        return duration > MAX_VIDEO_DURATION_MS;
    }
}
