/*
 * String resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class Strings {

    private Strings() {
    }

    public static final int confirm = R.string.mediasdk_confirm;
    public static final int invalid_video_file = R.string.mediasdk_invalid_video_file;
    public static final int invalid_video_format = R.string.mediasdk_invalid_video_format;
    public static final int max_count_images = R.string.mediasdk_max_count_images;
    public static final int max_count_media = R.string.mediasdk_max_count_media;
    public static final int max_count_videos = R.string.mediasdk_max_count_videos;
    public static final int media_file_missing = R.string.mediasdk_media_file_missing;
    public static final int video_duration_out_of_range = R.string.mediasdk_video_duration_out_of_range;
    public static final int video_not_supported = R.string.mediasdk_video_not_supported;
    public static final int video_restricted = R.string.mediasdk_video_restricted;
    public static final int video_size_exceeded = R.string.mediasdk_video_size_exceeded;
}
