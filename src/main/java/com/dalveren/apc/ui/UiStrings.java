package com.dalveren.apc.ui;

/**
 * Strings of the shared UI widgets.
 * Each constant aliases an R entry; refer to these names, never to raw integers.
 */
public final class UiStrings {
    public static final int time_zone = R.string.lib_ui_time_zone;
    public static final int progress_suffix = R.string.lib_ui_progress_suffix;
    public static final int default_dial_code = R.string.lib_ui_default_dial_code;
    public static final int defaultCheckBoxTitle = R.string.lib_ui_default_check_box_title;

    private UiStrings() {
    }
}
