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
    public static final int MAGIC_ICON = R.drawable.mediasdk_magic_icon;
    public static final int TRANSPARENT = R.drawable.mediasdk_transparent;
    public static final int bg_black_corner_4 = R.drawable.mediasdk_bg_black_corner_4;
    public static final int coverPlaceholder = R.drawable.mediasdk_cover_placeholder;
    public static final int flashOff = R.drawable.mediasdk_flash_off;
    public static final int flashOn = R.drawable.mediasdk_flash_on;
    public static final int fontItemNormalBackground = R.drawable.mediasdk_font_item_normal_background;
    public static final int fontItemSelectedBackground = R.drawable.mediasdk_font_item_selected_background;
    public static final int ic_music_selected = R.drawable.mediasdk_ic_music_selected;
    public static final int ic_music_unselected = R.drawable.mediasdk_ic_music_unselected;
    public static final int ic_sound_muted = R.drawable.mediasdk_ic_sound_muted;
    public static final int ic_sound_unmuted = R.drawable.mediasdk_ic_sound_unmuted;
    public static final int ic_tool_panel_arrow = R.drawable.mediasdk_ic_tool_panel_arrow;
    public static final int media_default_thumbnail = R.drawable.mediasdk_media_default_thumbnail;
    public static final int media_sdk_volume_panel_bg = R.drawable.mediasdk_media_sdk_volume_panel_bg;
    public static final int musicCategoryPlaceholder = R.drawable.mediasdk_music_category_placeholder;
    public static final int musicDefault = R.drawable.mediasdk_music_default;
    public static final int musicSelected = R.drawable.mediasdk_music_selected;
    public static final int seekBarProgressDrawable = R.drawable.mediasdk_seek_bar_progress_drawable;
    public static final int timerOff = R.drawable.mediasdk_timer_off;
    public static final int timerOn = R.drawable.mediasdk_timer_on;
    public static final int trim_left_icon = R.drawable.mediasdk_trim_left_icon;
    public static final int trimmer_left_icon = R.drawable.mediasdk_trimmer_left_icon;
}
