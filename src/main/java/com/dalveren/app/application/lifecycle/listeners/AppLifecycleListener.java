package com.dalveren.app.application.lifecycle.listeners;

import android.app.Activity;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDefaults;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.log.LogUtil;

/**
 * Logs when the app comes to the foreground and goes to the background, with the activity in front.
 */
public class AppLifecycleListener implements LifecycleDispatcher.LifecycleListener {

    private static final String TAG = "AppLifecycleListener";

    @Override
    public void onActivityCreated(Activity activity) {
        LifecycleDefaults.onCreated(this, activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LifecycleDefaults.onDestroyed(this, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LifecycleDefaults.onPaused(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LifecycleDefaults.onResumed(this, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LifecycleDefaults.onStarted(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LifecycleDefaults.onStopped(this, activity);
    }

    @Override
    public void onAppInForeground(ShopeeApplication application, Activity activity) {
        LogUtil.info(TAG, "app in foreground, " + (activity == null ? "no activity" : activity.getClass().getSimpleName()));
    }

    @Override
    public void onAppInBackground(ShopeeApplication application, Activity activity) {
        LogUtil.info(TAG, "app in background, " + (activity == null ? "no activity" : activity.getClass().getSimpleName()));
    }
}
