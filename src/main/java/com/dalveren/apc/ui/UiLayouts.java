package com.dalveren.apc.ui;

/**
 * Layouts of the shared UI widgets and dialogs.
 * Each constant aliases an R entry; refer to these names, never to raw integers.
 */
public final class UiLayouts {
    public static final int amountEditText = R.layout.lib_ui_amount_edit_text;
    public static final int bottomWheelContainer = R.layout.lib_ui_bottom_wheel_container;
    public static final int calendarDialog = R.layout.lib_ui_calendar_dialog;
    public static final int calendarView = R.layout.lib_ui_calendar_view;
    public static final int centerHeadBar = R.layout.lib_ui_center_head_bar;
    public static final int dialogDotView = R.layout.lib_ui_dialog_dot_view;
    public static final int dotsRefreshFooter = R.layout.lib_ui_dots_refresh_footer;
    public static final int dotsView = R.layout.lib_ui_dots_view;
    public static final int headBar = R.layout.lib_ui_head_bar;
    public static final int item_multi_step = R.layout.lib_ui_item_multi_step;
    public static final int layout_multi_step = R.layout.lib_ui_layout_multi_step;
    public static final int lib_ui_dialog_three_step_chooser = R.layout.lib_ui_dialog_three_step_chooser;
    public static final int lib_ui_item_city_selection = R.layout.lib_ui_item_city_selection;
    public static final int lib_ui_layout_photo_view = R.layout.lib_ui_layout_photo_view;
    public static final int lib_ui_layout_province_selector = R.layout.lib_ui_layout_province_selector;
    public static final int loadingDialog = R.layout.lib_ui_loading_dialog;
    public static final int photoView = R.layout.lib_ui_layout_photo_view;
    public static final int tipView = R.layout.lib_ui_tip_view;
    public static final int twoButtonDialog = R.layout.lib_ui_two_button_dialog;
    public static final int twoButtonVerticalDialog = R.layout.lib_ui_two_button_vertical_dialog;
    public static final int twoButtonWithCheckDialog = R.layout.lib_ui_two_button_with_check_dialog;
    public static final int viewCompositeEditTextAddon = R.layout.lib_ui_composite_edit_text_addon;
    public static final int view_country_code = R.layout.lib_ui_view_country_code;
    public static final int view_pick_condition = R.layout.lib_ui_view_pick_condition;
    public static final int view_pick_wallet_and_transaction = R.layout.lib_ui_view_pick_wallet_and_transaction;

    private UiLayouts() {
    }
}
