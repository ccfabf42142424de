package com.dalveren.kyc;

import com.dalveren.app.R;

/**
 * Colour resources of the identity check screens.
 */
public final class KycColors {

    private KycColors() {
    }

    public static final int actionTextColor = R.color.kyc_action_text_color;
    public static final int crop_background = R.color.kyc_crop_background;
    public static final int defaultBackground = R.color.kyc_default_background;
    public static final int defaultTextColor = R.color.kyc_default_text_color;
    public static final int doneTextColor = R.color.kyc_done_text_color;
    public static final int highlightColor = R.color.kyc_highlight_color;
    public static final int hintTextColor = R.color.kyc_hint_text_color;
    public static final int linkColor = R.color.kyc_link_color;
    public static final int livenessColorDefault = R.color.kyc_liveness_color_default;
    public static final int livenessColorFirst = R.color.kyc_liveness_color_first;
    public static final int livenessColorFourth = R.color.kyc_liveness_color_fourth;
    public static final int livenessColorSecond = R.color.kyc_liveness_color_second;
    public static final int livenessColorThird = R.color.kyc_liveness_color_third;
    public static final int optionTextColor = R.color.kyc_option_text_color;
    public static final int placeholder_text_disabled = R.color.kyc_placeholder_text_disabled;
    public static final int placeholder_text_editable = R.color.kyc_placeholder_text_editable;
    public static final int status_text = R.color.kyc_status_text;
    public static final int stepNumberText = R.color.kyc_step_number_text;
    public static final int titleError = R.color.kyc_title_error;
    public static final int titleNormal = R.color.kyc_title_normal;
}
