/*
 * Reads facts about local media files: duration, size and rotation through
 * MediaMetadataRetriever, the picker's media type for a MIME type, and whether a file's format is
 * one the SDK handles.
 */
package com.dalveren.sz.mediasdk.media;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class MediaInfoUtils {
    private static final String TAG = "MediaInfoUtils";

    public static final int MEDIA_TYPE_UNKNOWN = 0;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final int MEDIA_TYPE_AUDIO = 3;

    private static final Set<String> SUPPORTED_EXTENSIONS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "webp", "bmp", "gif",
            "mp4", "mov", "3gp", "m4v", "flv",
            "mp3", "m4a", "aac", "wav", "ogg", "flac"));

    private MediaInfoUtils() {
    }

    /** What MediaMetadataRetriever tells of a video or audio file; zeros when unreadable. */
    public static class MediaInfo {
        public long duration;
        public int width;
        public int height;
        /** The rotation in degrees stored in the file. */
        public int rotation;
        /** Same as rotation; kept under the name the picker reads. */
        public int orientation;
    }

    public static MediaInfo getMediaInfo(String path) {
        MediaInfo info = new MediaInfo();
        if (TextUtils.isEmpty(path)) {
            return info;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            info.duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            info.width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.rotation = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            info.orientation = info.rotation;
        } catch (Exception e) {
            Logger.error(TAG, "getMediaInfo failed, path = " + path, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
        }
        return info;
    }

    /** The duration in ms, 0 when it cannot be read. */
    public static long getDuration(String path) {
        return getMediaInfo(path).duration;
    }

    /** 1 image, 2 video, 3 audio, 0 for any other MIME type. */
    public static int getMediaType(String mimeType) {
        if (mimeType == null) {
            return MEDIA_TYPE_UNKNOWN;
        }
        if (mimeType.startsWith("image")) {
            return MEDIA_TYPE_IMAGE;
        }
        if (mimeType.startsWith("video")) {
            return MEDIA_TYPE_VIDEO;
        }
        if (mimeType.startsWith("audio")) {
            return MEDIA_TYPE_AUDIO;
        }
        return MEDIA_TYPE_UNKNOWN;
    }

    /** True when the file's extension is an image, video or audio format the SDK handles. */
    public static boolean isSupportedMedia(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) {
            return false;
        }
        return SUPPORTED_EXTENSIONS.contains(path.substring(dot + 1).toLowerCase(Locale.US));
    }

    private static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
