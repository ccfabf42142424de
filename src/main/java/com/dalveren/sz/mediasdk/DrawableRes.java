/*
 * Drawable resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int br_button_background = R.drawable.mediasdk_br_button_background;
    public static final int cameraNextIcon = R.drawable.mediasdk_camera_next_icon;
    public static final int ic_music_cover_default = R.drawable.mediasdk_ic_music_cover_default;
    public static final int ic_music_lib_special = R.drawable.mediasdk_ic_music_lib_special;
    public static final int placeholder = R.drawable.mediasdk_placeholder;
    public static final int seekBarThumb = R.drawable.mediasdk_seek_bar_thumb;
    public static final int speedIndicator = R.drawable.mediasdk_speed_indicator;
    public static final int speedPanelBackground = R.drawable.mediasdk_speed_panel_background;
    public static final int thumbnailPlaceholder = R.drawable.mediasdk_thumbnail_placeholder;
    public static final int toastIconBackground = R.drawable.mediasdk_toast_icon_background;
    public static final int voiceover_default_thumb = R.drawable.mediasdk_voiceover_default_thumb;
}
