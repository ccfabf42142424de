/*
 * Passes each received broadcast on to a notification service. It gets the service class name from
 * the INotification implementation that ARouter resolves, points the same intent at that class in
 * this app's package, and starts it with a wake lock held.
 */
package com.dalveren.app.pushnotification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.services.INotification;
import com.dalveren.log.LogUtil;

public class DefaultNotificationReceiver extends WakefulBroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtil.info("Notification-DefaultNotificationReceiver", "onReceive");
    String serviceClassName =
        ARouter.getInstance()
            .navigation(INotification.class)
            .getServiceClassName();
    startWakefulService(
        context, (intent.setComponent(new ComponentName(context.getPackageName(), serviceClassName))));
  }
}
