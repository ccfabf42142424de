package com.ixbevo.merchant.biz_notification;

import com.dalveren.app.R;

/**
 * View ids of the push message debug screens.
 */
public final class NotificationViewIds {
    public static final int onlineData = R.id.onlineData;
    public static final int offlineData = R.id.offlineData;

    private NotificationViewIds() {
    }
}
