package com.dalveren.apc.ui;

/**
 * Colours (and the few drawables) of buttons, inputs, tips and progress views.
 * Each constant aliases an R entry; refer to these names, never to raw integers.
 */
public final class ButtonResources {
    public static final int backgroundColor = R.color.lib_ui_divider;
    public static final int center_text = R.color.lib_ui_text_primary;
    public static final int colorDivider = R.color.lib_ui_divider;
    public static final int colorError = R.color.lib_ui_error;
    public static final int colorErrorText = R.color.lib_ui_text_error;
    public static final int colorFocused = R.color.lib_ui_focused;
    public static final int colorTextDisabled = R.color.lib_ui_text_disabled;
    public static final int colorUnfilled = R.color.lib_ui_unfilled;
    public static final int custom_date_text = R.color.lib_ui_primary;
    public static final int disabledText = R.color.lib_ui_text_disabled;
    public static final int enabledText = R.color.lib_ui_white;
    public static final int endTextDisabled = R.color.lib_ui_text_disabled;
    public static final int endTextEnabled = R.color.lib_ui_primary;
    public static final int errorColor = R.color.lib_ui_error;
    public static final int foregroundColor = R.color.lib_ui_primary;
    public static final int photoPlaceholderColor = R.color.lib_ui_photo_placeholder;
    public static final int progressArcColor = R.color.lib_ui_progress_arc;
    public static final int tipColorError = R.color.lib_ui_error;
    public static final int tipColorNeutral = R.color.lib_ui_neutral;
    public static final int tipColorPrimary = R.color.lib_ui_primary;
    public static final int tipColorWarning = R.color.lib_ui_warning;
    public static final int disabledBackground = R.drawable.lib_ui_button_disabled_background;
    public static final int iconPlaceholder = R.drawable.lib_ui_icon_placeholder;

    private ButtonResources() {
    }
}
