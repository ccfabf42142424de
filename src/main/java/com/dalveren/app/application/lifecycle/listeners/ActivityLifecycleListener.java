package com.dalveren.app.application.lifecycle.listeners;

import android.app.Activity;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDefaults;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.log.LogUtil;

/**
 * Logs each activity's lifecycle steps, which the app log keeps as a trail of the screens shown.
 */
public class ActivityLifecycleListener implements LifecycleDispatcher.LifecycleListener {

    private static final String TAG = "ActivityLifecycleListener";

    @Override
    public void onActivityCreated(Activity activity) {
        LogUtil.info(TAG, "created " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.info(TAG, "destroyed " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.info(TAG, "paused " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.info(TAG, "resumed " + activity.getClass().getSimpleName());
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
        LifecycleDefaults.onAppInForeground(this, application, activity);
    }

    @Override
    public void onAppInBackground(ShopeeApplication application, Activity activity) {
        LifecycleDefaults.onAppInBackground(this, application, activity);
    }
}
