package com.dalveren.livechat.chatres;

import com.dalveren.app.R;

/**
 * String resources of the live chat core.
 */
public final class Strings {
    public static final int confirmDialogContent = R.string.livechat_confirm_dialog_content;
    public static final int confirmDialogNegative = R.string.livechat_confirm_dialog_negative;
    public static final int confirmDialogPositive = R.string.livechat_confirm_dialog_positive;
    public static final int estimatedTimeFormat = R.string.livechat_estimated_time_format;
    public static final int queueTimeFormat = R.string.livechat_queue_time_format;
    public static final int tipFormat = R.string.livechat_tip_format;

    private Strings() {
    }
}
