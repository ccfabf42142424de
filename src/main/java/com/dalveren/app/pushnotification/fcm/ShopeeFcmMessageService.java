/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to a PushNotificationHandler
 * created with the "android_gcm" code. For each message it resets food performance tracking and
 * starts the TMS service. It then hands the data map to the handler and afterwards passes the same
 * map to LogUtil.uploadLogByPush. New tokens go straight to handleNewToken.
 */
package com.dalveren.app.pushnotification.fcm;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalveren.app.pushnotification.PushNotificationHandler;
import com.dalveren.app.tracking.performance.FoodPerformanceTracker;
import com.dalveren.core.services.IStarterTmsService;
import com.dalveren.log.LogUtil;

public class ShopeeFcmMessageService extends FirebaseMessagingService {

    private static final String TAG = "Notification-ShopeeFcmMessageService";
    public PushNotificationHandler notificationHandler;

    public ShopeeFcmMessageService() {
        PushNotificationHandler pushNotificationHandler = new PushNotificationHandler(this, "android_gcm");
        this.notificationHandler = pushNotificationHandler;
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtil.debugFormatted(TAG, "Firebase notification push message received: %s", remoteMessage.getData().toString());
        LogUtil.info(TAG, "Firebase notification push message received");
        FoodPerformanceTracker.instance.requestReset();
        ARouter.getInstance().navigation(IStarterTmsService.class).startTms("FCMMessage Interrupt");
        // The handler runs before the log upload, so an exception thrown while handling the
        // message skips the upload.
        this.notificationHandler.handleMessage(remoteMessage.getData());
        LogUtil.uploadLogByPush(remoteMessage.getData());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtil.debugFormatted(TAG, "onNewToken: %s", token);
        LogUtil.info(TAG, "onNewToken: token valid = " + !TextUtils.isEmpty(token));
        this.notificationHandler.handleNewToken(token);
    }
}
