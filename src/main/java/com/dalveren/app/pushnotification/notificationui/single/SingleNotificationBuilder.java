package com.dalveren.app.pushnotification.notificationui.single;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalveren.app.pushnotification.NotificationChannelManager;
import com.dalveren.app.pushnotification.NotificationData;
import com.dalveren.app.pushnotification.NotificationParser;
import com.dalveren.app.pushnotification.NotificationUtil;

/**
 * Builds the notification of one push: its title and message, on the channel its kind needs
 * (Shopee Food new or cancelled order, or the default one), opening the splash screen with the
 * push's redirect and tracking extras.
 */
public class SingleNotificationBuilder {

    public final NotificationData data;

    public SingleNotificationBuilder(NotificationData data) {
        this.data = data;
    }

    public static String channelIdFor(NotificationData data) {
        int taskId = NotificationParser.getTaskId(data);
        if (NotificationParser.isShopeeFoodCancelledOrderNotification(taskId)) {
            return NotificationChannelManager.getChannelId(4);
        }
        if (NotificationParser.isShopeeFoodNotification(taskId)) {
            return NotificationChannelManager.getChannelId(2);
        }
        return NotificationChannelManager.getChannelId(0);
    }

    /** The splash intent with the extras the splash screen reads for a notification click. */
    public static PendingIntent contentIntent(Context context, NotificationData data) {
        Intent intent = NotificationUtil.createSplashIntent();
        intent.putExtra("redirect", data.getRedirect());
        intent.putExtra("KEY_FROM_NOTI", true);
        intent.putExtra("KEY_PUSH_NOTI_CODE", data.getCode());
        intent.putExtra("KEY_PUSH_NOTI_PARAMS", data.getParams());
        intent.putExtra("KEY_RECEIVED_TIME", data.getReceivedTime());
        intent.putExtra("KEY_PUSH_TRACE_ID", data.getTraceId());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, data.getId(), intent, flags);
    }

    public NotificationCompat.Builder builder(Context context) {
        return new NotificationCompat.Builder(context, channelIdFor(data))
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.getTitle())
                .setContentText(data.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(data.getMessage()))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(contentIntent(context, data));
    }

    public Notification build(Context context) {
        return builder(context).build();
    }
}
