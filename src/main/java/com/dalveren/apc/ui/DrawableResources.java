package com.dalveren.apc.ui;

/**
 * Drawables of the shared UI widgets.
 * Each constant aliases an R entry; refer to these names, never to raw integers.
 */
public final class DrawableResources {
    public static final int accessoryIcon = R.drawable.lib_ui_accessory_icon;
    public static final int backIcon = R.drawable.lib_ui_back_icon;
    public static final int buttonBackground = R.drawable.lib_ui_button_background;
    public static final int clearIcon = R.drawable.lib_ui_clear_icon;
    public static final int dialogBackground = R.drawable.lib_ui_dialog_background;
    public static final int photo_background = R.drawable.lib_ui_photo_background;
    public static final int photo_background_pre = R.drawable.lib_ui_photo_background_pre;
    public static final int switchThumb = R.drawable.lib_ui_switch_thumb;
    public static final int switchTrack = R.drawable.lib_ui_switch_track;
    public static final int tipBackgroundError = R.drawable.lib_ui_tip_background_error;
    public static final int tipBackgroundNeutral = R.drawable.lib_ui_tip_background_neutral;
    public static final int tipBackgroundPrimary = R.drawable.lib_ui_tip_background_primary;
    public static final int tipBackgroundWarning = R.drawable.lib_ui_tip_background_warning;
    public static final int tipIconError = R.drawable.lib_ui_tip_icon_error;
    public static final int tipIconNeutral = R.drawable.lib_ui_tip_icon_neutral;
    public static final int tipIconPrimary = R.drawable.lib_ui_tip_icon_primary;
    public static final int tipIconWarning = R.drawable.lib_ui_tip_icon_warning;

    private DrawableResources() {
    }
}
