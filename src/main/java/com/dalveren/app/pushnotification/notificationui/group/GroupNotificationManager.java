package com.dalveren.app.pushnotification.notificationui.group;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;
import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStoreData;
import com.dalveren.app.pushnotification.NotificationController;
import com.dalveren.app.pushnotification.NotificationData;
import com.dalveren.app.pushnotification.NotificationParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pushes as one group (Android N and later): each push is posted in the group under its own
 * id, then the group's summary is posted again over all pushes shown so far.
 */
public class GroupNotificationManager {

    public final Context context;
    public final NotificationController.NotificationUiFactory factory;
    public final NotificationManager notificationManager;
    public final LongRingtoneNotificationStore longRingtoneStore;
    public final List<NotificationData> shown = new ArrayList<>();

    public GroupNotificationManager(Context context, NotificationController.NotificationUiFactory factory,
                                    NotificationManager notificationManager,
                                    LongRingtoneNotificationStore longRingtoneStore) {
        this.context = context;
        this.factory = factory;
        this.notificationManager = notificationManager;
        this.longRingtoneStore = longRingtoneStore;
    }

    public synchronized void showNotification(NotificationData data) {
        Notification notification = factory.createSingleNotification(data).builder(context)
                .setGroup(GroupNotification.GROUP_KEY)
                .build();
        notification.extras.putBoolean("is_shopee_food", NotificationParser.isShopeeFoodNotificationData(data));
        notificationManager.notify(data.getId(), notification);
        if ("shopeefood_new_order_long_ringtone".equals(data.getShopeeFoodSound())) {
            longRingtoneStore.insert(new LongRingtoneNotificationStoreData(System.currentTimeMillis(), data.getId()));
        }
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).getId() == data.getId()) {
                shown.remove(i);
            }
        }
        shown.add(data);
        notificationManager.notify(GroupNotification.SUMMARY_ID, factory.createGroupNotification(new ArrayList<>(shown)).build(context));
    }

    public synchronized void cancelAll() {
        for (NotificationData data : shown) {
            notificationManager.cancel(data.getId());
        }
        notificationManager.cancel(GroupNotification.SUMMARY_ID);
        shown.clear();
    }
}
