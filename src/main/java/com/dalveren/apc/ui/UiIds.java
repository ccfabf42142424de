package com.dalveren.apc.ui;

/**
 * View ids of the shared UI widgets and dialogs.
 * Each constant aliases an R entry; refer to these names, never to raw integers.
 */
public final class UiIds {
    public static final int bottomButton = R.id.bottomButton;
    public static final int bottomHint = R.id.bottomHint;
    public static final int bottomWheel = R.id.bottomWheel;
    public static final int bottom_divider = R.id.bottom_divider;
    public static final int calendarView = R.id.calendarView;
    public static final int cancelButton = R.id.cancelButton;
    public static final int checkBox = R.id.checkBox;
    public static final int checkHint = R.id.checkHint;
    public static final int city_name = R.id.city_name;
    public static final int confirmButton = R.id.confirmButton;
    public static final int container = R.id.container;
    public static final int contentTextView = R.id.contentTextView;
    public static final int content_layout = R.id.content_layout;
    public static final int dayTitle = R.id.dayTitle;
    public static final int dayWheel = R.id.dayWheel;
    public static final int description_label = R.id.description_label;
    public static final int divider = R.id.divider;
    public static final int dot1 = R.id.dot1;
    public static final int dot2 = R.id.dot2;
    public static final int dot3 = R.id.dot3;
    public static final int dotView = R.id.dotView;
    public static final int editText = R.id.editText;
    public static final int endArrowView = R.id.endArrowView;
    public static final int errorText = R.id.errorText;
    public static final int etInput = R.id.etInput;
    public static final int et_dial_code = R.id.et_dial_code;
    public static final int firstDot = R.id.firstDot;
    public static final int firstLabel = R.id.firstLabel;
    public static final int headView1 = R.id.headView1;
    public static final int headView2 = R.id.headView2;
    public static final int headView3 = R.id.headView3;
    public static final int headView4 = R.id.headView4;
    public static final int headView5 = R.id.headView5;
    public static final int headView6 = R.id.headView6;
    public static final int headerButton = R.id.headerButton;
    public static final int image = R.id.image;
    public static final int ivArrow = R.id.ivArrow;
    public static final int ivTitleIcon = R.id.ivTitleIcon;
    public static final int iv_arrow = R.id.iv_arrow;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_close = R.id.iv_close;
    public static final int layout_date_range = R.id.layout_date_range;
    public static final int leftButton = R.id.leftButton;
    public static final int left_text = R.id.left_text;
    public static final int main_label = R.id.main_label;
    public static final int message = R.id.message;
    public static final int monthTitle = R.id.monthTitle;
    public static final int monthWheel = R.id.monthWheel;
    public static final int photo_image = R.id.photo_image;
    public static final int preText = R.id.preText;
    public static final int primary_label_subtitle = R.id.primary_label_subtitle;
    public static final int primary_label_title = R.id.primary_label_title;
    public static final int range_seek_bar = R.id.range_seek_bar;
    public static final int rightButton = R.id.rightButton;
    public static final int rv_steps = R.id.rv_steps;
    public static final int secondDot = R.id.secondDot;
    public static final int secondLabel = R.id.secondLabel;
    public static final int secondary_label = R.id.secondary_label;
    public static final int selected_icon = R.id.selected_icon;
    public static final int text_list_view = R.id.text_list_view;
    public static final int thirdDot = R.id.thirdDot;
    public static final int tipIconView = R.id.tipIconView;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
    public static final int titleTextView = R.id.titleTextView;
    public static final int top_divider = R.id.top_divider;
    public static final int tvError = R.id.tvError;
    public static final int tvPreText = R.id.tvPreText;
    public static final int tvRightTitle = R.id.tvRightTitle;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tv_date_range = R.id.tv_date_range;
    public static final int tv_hint = R.id.tv_hint;
    public static final int tv_item_title = R.id.tv_item_title;
    public static final int tv_prefix = R.id.tv_prefix;
    public static final int tv_title = R.id.tv_title;
    public static final int unusedTextView = R.id.unusedTextView;
    public static final int vDivider = R.id.vDivider;
    public static final int wheelHint = R.id.wheelHint;
    public static final int wheel_condition = R.id.wheel_condition;
    public static final int wheel_transaction = R.id.wheel_transaction;
    public static final int wheel_wallet = R.id.wheel_wallet;
    public static final int yearTitle = R.id.yearTitle;
    public static final int yearWheel = R.id.yearWheel;

    private UiIds() {
    }
}
