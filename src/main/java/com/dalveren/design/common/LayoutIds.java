package com.dalveren.design.common;

import com.dalveren.app.R;

/**
 * Layouts of the design components.
 * Each constant aliases an R entry; refer to these names, never to raw integers.
 */
public final class LayoutIds {

    public static final int sp_action_bar_layout = R.layout.sp_action_bar_layout;
    public static final int sp_bottom_date_picker_layout = R.layout.sp_bottom_date_picker_layout;
    public static final int sp_design_common_toast = R.layout.sp_design_common_toast;
    public static final int sp_loader_overlay_layout = R.layout.sp_loader_overlay_layout;
    public static final int toastLayout = R.layout.sp_design_toast_layout;

    private LayoutIds() {
    }
}
