package com.ixbevo.merchant.biz_notification;

import com.dalveren.app.R;

/**
 * Text colours of the notification check result button.
 */
public final class ColorIds {
    public static final int passedButtonText = R.color.notiu_passed_button_text;
    public static final int failedButtonText = R.color.notiu_failed_button_text;

    private ColorIds() {
    }
}
