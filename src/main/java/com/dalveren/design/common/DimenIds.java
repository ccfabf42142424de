package com.dalveren.design.common;

import com.dalveren.app.R;

/**
 * Default dimensions of the design edit text.
 * Each constant aliases an R entry; refer to these names, never to raw integers.
 */
public final class DimenIds {

    public static final int actionTextSize = R.dimen.design_edit_action_text_size;
    public static final int dividerTopMargin = R.dimen.design_edit_divider_top_margin;
    public static final int dividerWidth = R.dimen.design_edit_divider_width;
    public static final int drawablePadding = R.dimen.design_edit_drawable_padding;
    public static final int editTextHeight = R.dimen.design_edit_edit_text_height;
    public static final int errorLineHeight = R.dimen.design_edit_error_line_height;
    public static final int errorTextSize = R.dimen.design_edit_error_text_size;
    public static final int errorTopMargin = R.dimen.design_edit_error_top_margin;
    public static final int lineHeight = R.dimen.design_edit_line_height;
    public static final int paddingStart = R.dimen.design_edit_padding_start;
    public static final int textSize = R.dimen.design_edit_text_size;

    private DimenIds() {
    }
}
