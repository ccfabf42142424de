package com.dalveren.app.pushnotification;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the pushes of the app's own push channel (machine code "android", used when neither FCM
 * nor HMS is available): the extras of a push intent are its payload, a "token" extra is a new
 * push token.
 */
public class GPNIntentService extends IntentService {

    public PushNotificationHandler notificationHandler;

    public GPNIntentService() {
        super("GPNIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHandler = new PushNotificationHandler(this, "android");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        String token = extras.getString("token");
        if (token != null) {
            notificationHandler.handleNewToken(token);
            return;
        }
        Map<String, String> payload = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                payload.put(key, String.valueOf(value));
            }
        }
        notificationHandler.handleMessage(payload);
    }
}
