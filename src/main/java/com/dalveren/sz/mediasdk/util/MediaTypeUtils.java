/*
 * Reads the media SDK's media type values: 1 photos only, 2 videos only, 3 (or 0 in the album)
 * both.
 */
package com.dalveren.sz.mediasdk.util;

public final class MediaTypeUtils {
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_ALL = 3;

    private MediaTypeUtils() {
    }

    public static boolean isImageOnly(int mediaType) {
        return mediaType == TYPE_PHOTO;
    }

    public static boolean isVideoOnly(int mediaType) {
        return mediaType == TYPE_VIDEO;
    }

    public static boolean hasPhotoMode(int mediaType) {
        return mediaType == TYPE_PHOTO || mediaType == TYPE_ALL;
    }

    public static boolean hasVideoMode(int mediaType) {
        return mediaType == TYPE_VIDEO || mediaType == TYPE_ALL;
    }

    /** Negative values carry no meaning. */
    public static boolean isInvalidValue(int value) {
        return value < 0;
    }
}
