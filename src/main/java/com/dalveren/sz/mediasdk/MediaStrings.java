/*
 * String resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class MediaStrings {

    private MediaStrings() {
    }

    public static final int data_usage_warning = R.string.mediasdk_data_usage_warning;
    public static final int deleteConfirm = R.string.mediasdk_delete_confirm;
    public static final int deleteMessage = R.string.mediasdk_delete_message;
    public static final int deleteText = R.string.mediasdk_delete_text;
    public static final int deleteTitle = R.string.mediasdk_delete_title;
    public static final int durationRangeTip = R.string.mediasdk_duration_range_tip;
    public static final int fileNotExistTip = R.string.mediasdk_file_not_exist_tip;
    public static final int flashTitle = R.string.mediasdk_flash_title;
    public static final int magic_error_title = R.string.mediasdk_magic_error_title;
    public static final int magic_retry = R.string.mediasdk_magic_retry;
    public static final int maxDurationTip = R.string.mediasdk_max_duration_tip;
    public static final int maxSelectImageTip = R.string.mediasdk_max_select_image_tip;
    public static final int maxSelectTip = R.string.mediasdk_max_select_tip;
    public static final int maxSelectVideoTip = R.string.mediasdk_max_select_video_tip;
    public static final int media_duration_exceed_tip = R.string.mediasdk_media_duration_exceed_tip;
    public static final int media_duration_too_short_tip = R.string.mediasdk_media_duration_too_short_tip;
    public static final int media_error_tip_2 = R.string.mediasdk_media_error_tip_2;
    public static final int media_error_tip_3 = R.string.mediasdk_media_error_tip_3;
    public static final int media_file_not_exist = R.string.mediasdk_media_file_not_exist;
    public static final int media_max_select_image_tip = R.string.mediasdk_media_max_select_image_tip;
    public static final int media_max_select_tip = R.string.mediasdk_media_max_select_tip;
    public static final int media_max_select_video_tip = R.string.mediasdk_media_max_select_video_tip;
    public static final int media_select_limit_tip = R.string.mediasdk_media_select_limit_tip;
    public static final int media_video_unsupported = R.string.mediasdk_media_video_unsupported;
    public static final int mergeFailed = R.string.mediasdk_merge_failed;
    public static final int minDurationTip = R.string.mediasdk_min_duration_tip;
    public static final int musicFileMissing = R.string.mediasdk_music_file_missing;
    public static final int musicTitle = R.string.mediasdk_music_title;
    public static final int music_lib_tab_title = R.string.mediasdk_music_lib_tab_title;
    public static final int network_unavailable = R.string.mediasdk_network_unavailable;
    public static final int permissionAudio = R.string.mediasdk_permission_audio;
    public static final int permissionCamera = R.string.mediasdk_permission_camera;
    public static final int permissionCameraAudio = R.string.mediasdk_permission_camera_audio;
    public static final int permissionContent = R.string.mediasdk_permission_content;
    public static final int permissionTitle = R.string.mediasdk_permission_title;
    public static final int restrictedVideoTip = R.string.mediasdk_restricted_video_tip;
    public static final int selectCountTip = R.string.mediasdk_select_count_tip;
    public static final int timerOffTip = R.string.mediasdk_timer_off_tip;
    public static final int timerOnTip = R.string.mediasdk_timer_on_tip;
    public static final int timerTitle = R.string.mediasdk_timer_title;
    public static final int unsupportedVideoTip = R.string.mediasdk_unsupported_video_tip;
    public static final int volume_tab_title = R.string.mediasdk_volume_tab_title;
}
