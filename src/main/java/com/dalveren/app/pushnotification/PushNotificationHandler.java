package com.dalveren.app.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.services.INotification;
import com.dalveren.log.LogUtil;

import java.util.Map;

/**
 * Takes the pushes and tokens of one push channel (its machine code, e.g. "android_gcm"): a push
 * payload becomes a NotificationData shown by the notification service; a new token goes to
 * GPNTokenReceiver, which stores and registers it.
 */
public class PushNotificationHandler {

    private static final String TAG = "Notification-PushNotificationHandler";

    public final Context context;
    public final String machineCode;

    public PushNotificationHandler(Context context, String machineCode) {
        this.context = context;
        this.machineCode = machineCode;
    }

    public void handleMessage(Map<String, String> payload) {
        if (payload == null || payload.isEmpty()) {
            LogUtil.info(TAG, "handleMessage: empty payload");
            return;
        }
        NotificationData data = NotificationData.fromPush(payload);
        LogUtil.info(TAG, "handleMessage: id=" + data.getId() + " from " + machineCode);
        ARouter.getInstance().navigation(INotification.class).showNotification(data);
    }

    public void handleNewToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Intent intent = new Intent(context, GPNTokenReceiver.class);
        intent.putExtra("DATA", token);
        context.sendBroadcast(intent);
    }
}
