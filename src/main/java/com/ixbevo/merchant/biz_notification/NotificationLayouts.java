package com.ixbevo.merchant.biz_notification;

import com.dalveren.app.R;

/**
 * Layouts of the push message debug screens.
 */
public final class NotificationLayouts {
    public static final int pushMsgDiff = R.layout.push_msg_diff;

    private NotificationLayouts() {
    }
}
