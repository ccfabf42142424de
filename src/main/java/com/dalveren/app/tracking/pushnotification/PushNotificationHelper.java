package com.dalveren.app.tracking.pushnotification;

import com.google.gson.JsonObject;
import com.dalveren.app.tracking.trackingv3.PageTracker;

/**
 * Tracks the click on a push notification that opened the app, and remembers for the rest of the
 * process that the app was opened from a push, so later trackers can tag their events with it.
 */
public final class PushNotificationHelper {

    private static volatile boolean openedFromPush;

    private PushNotificationHelper() {
    }

    public static boolean isOpenedFromPush() {
        return openedFromPush;
    }

    public static void trackNotificationClick(PageTracker tracker, String redirect, int pushNotiCode,
                                              String pushNotiParams, long receivedTime, String traceId) {
        openedFromPush = true;
        if (tracker == null) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("redirect", redirect);
        data.addProperty("push_code", pushNotiCode);
        data.addProperty("push_params", pushNotiParams);
        data.addProperty("received_time", receivedTime);
        data.addProperty("trace_id", traceId);
        tracker.trackAction("click_push_notification", data);
    }
}
