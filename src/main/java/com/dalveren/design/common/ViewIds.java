package com.dalveren.design.common;

import com.dalveren.app.R;

/**
 * View ids of the design components.
 * Each constant aliases an R entry; refer to these names, never to raw integers.
 */
public final class ViewIds {

    public static final int header_layout = R.id.header_layout;
    public static final int back_button = R.id.back_button;
    public static final int title_space = R.id.title_space;
    public static final int left_container = R.id.left_container;
    public static final int left_icon = R.id.left_icon;
    public static final int left_text = R.id.left_text;
    public static final int center_layout = R.id.center_layout;
    public static final int right_container = R.id.right_container;
    public static final int right_layout = R.id.right_layout;
    public static final int right_icon = R.id.right_icon;
    public static final int title_text = R.id.title_text;
    public static final int footer_layout = R.id.footer_layout;
    public static final int end_space = R.id.end_space;
    public static final int cancel_button = R.id.cancel_button;
    public static final int confirm_button = R.id.confirm_button;
    public static final int date_picker = R.id.date_picker;
    public static final int toast_icon = R.id.toast_icon;
    public static final int toast_message = R.id.toast_message;
    public static final int loader_container = R.id.loader_container;
    public static final int loader_title = R.id.loader_title;
    public static final int loader_message = R.id.loader_message;
    public static final int iconView = R.id.iconView;
    public static final int textView = R.id.textView;
    public static final int editText = R.id.editText;
    public static final int actionView = R.id.actionView;
    public static final int divider = R.id.divider;
    public static final int eyeButton = R.id.eyeButton;
    public static final int clearButton = R.id.clearButton;
    public static final int underline = R.id.underline;
    public static final int errorText = R.id.errorText;

    private ViewIds() {
    }
}
