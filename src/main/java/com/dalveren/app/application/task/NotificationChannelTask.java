package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.dalveren.app.R;
import com.dalveren.app.application.ShopeeApplication;

/**
 * Creates the app's default notification channel (Android 8 and later), once.
 */
public class NotificationChannelTask extends PriorityTwoTask {

    public static final String DEFAULT_CHANNEL_ID = "default";

    public final ShopeeApplication application;

    public NotificationChannelTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || manager.getNotificationChannel(DEFAULT_CHANNEL_ID) != null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID,
                application.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(channel);
    }

    @Override
    public String name() {
        return "NotificationChannelTask";
    }
}
