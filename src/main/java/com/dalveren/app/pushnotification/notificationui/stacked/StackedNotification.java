package com.dalveren.app.pushnotification.notificationui.stacked;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.dalveren.app.pushnotification.NotificationData;
import com.dalveren.app.pushnotification.notificationui.single.SingleNotificationBuilder;

import java.util.List;

/**
 * The notification of a push stacked on the earlier ones of the same id: the new message on top,
 * the earlier messages below it, and their count as the notification's number.
 */
public class StackedNotification {

    public final NotificationData current;
    public final List<NotificationData> earlier;
    public final int count;

    public StackedNotification(NotificationData current, List<NotificationData> earlier, int count) {
        this.current = current;
        this.earlier = earlier;
        this.count = count;
    }

    public Notification build(Context context) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        style.addLine(current.getMessage());
        for (int i = earlier.size() - 1; i >= 0; i--) {
            style.addLine(earlier.get(i).getMessage());
        }
        return new SingleNotificationBuilder(current).builder(context)
                .setStyle(style)
                .setNumber(count + 1)
                .build();
    }
}
