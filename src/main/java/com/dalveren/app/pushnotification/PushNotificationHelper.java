package com.dalveren.app.pushnotification;

import android.content.Context;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserComponent;

/**
 * What the notification service does with a push and with the push registration: pushes are shown
 * through one NotificationController of the app; registering sends the token of the current push
 * channel to the server (NotificationUtil.registerPush).
 */
public final class PushNotificationHelper {

    private static NotificationController controller;

    private PushNotificationHelper() {
    }

    public static synchronized NotificationController controller() {
        if (controller == null) {
            controller = new NotificationController(ShopeeApplication.get());
        }
        return controller;
    }

    public static void show(NotificationData notificationData) {
        controller().show(notificationData);
    }

    public static void register(Context context) {
        UserComponent component = ShopeeApplication.get().getComponent();
        NotificationUtil.registerPush(component.settingConfigStore().getAllowGCM(), component.loggedInUser(), component.deviceStore());
    }

    /**
     * Removes the shown pushes and forgets the stored token, so the next register sends it again.
     */
    public static void unregister(Context context) {
        controller().cancelAll();
        ShopeeApplication.get().getComponent().deviceStore().setPushToken("");
    }
}
