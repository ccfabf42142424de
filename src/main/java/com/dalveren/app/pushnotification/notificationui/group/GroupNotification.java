package com.dalveren.app.pushnotification.notificationui.group;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.dalveren.app.pushnotification.NotificationData;
import com.dalveren.app.pushnotification.notificationui.single.SingleNotificationBuilder;

import java.util.List;

/**
 * The summary notification of the grouped pushes (Android N and later): one line per push, newest
 * first, with their count.
 */
public class GroupNotification {

    public static final String GROUP_KEY = "shopee_push_group";
    public static final int SUMMARY_ID = Integer.MAX_VALUE;

    public final List<NotificationData> data;

    public GroupNotification(List<NotificationData> data) {
        this.data = data;
    }

    public Notification build(Context context) {
        NotificationData latest = data.get(data.size() - 1);
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        for (int i = data.size() - 1; i >= 0; i--) {
            style.addLine(data.get(i).getTitle() == null ? data.get(i).getMessage()
                    : data.get(i).getTitle() + " " + data.get(i).getMessage());
        }
        style.setSummaryText(String.valueOf(data.size()));
        return new SingleNotificationBuilder(latest).builder(context)
                .setStyle(style)
                .setGroup(GROUP_KEY)
                .setGroupSummary(true)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                .setNumber(data.size())
                .build();
    }
}
