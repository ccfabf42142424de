package com.dalveren.app.manager;

import android.app.Activity;
import android.content.Intent;

import com.dalveren.app.tracking.pushnotification.PushNotificationHelper;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.BaseActivity;

/**
 * Handles what the intent a screen was opened with says about how it was opened. A push
 * notification click that reached the merchant home through the splash screen carries the
 * notification's extras (see SingleNotificationBuilder.contentIntent); the click is tracked here
 * once, and the marker extra is removed so a re-created screen does not track it again. The
 * notification's target itself is opened by the screen's own redirect handling.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    public static void handleIntent(Intent intent, Activity activity) {
        if (intent == null || !intent.getBooleanExtra("KEY_FROM_NOTI", false)) {
            return;
        }
        intent.removeExtra("KEY_FROM_NOTI");
        PageTracker tracker =
            activity instanceof BaseActivity ? ((BaseActivity) activity).getBiTrackerV3() : null;
        PushNotificationHelper.trackNotificationClick(tracker,
            intent.getStringExtra("redirect"),
            intent.getIntExtra("KEY_PUSH_NOTI_CODE", -1),
            intent.getStringExtra("KEY_PUSH_NOTI_PARAMS"),
            intent.getLongExtra("KEY_RECEIVED_TIME", -1),
            intent.getStringExtra("KEY_PUSH_TRACE_ID"));
    }
}
