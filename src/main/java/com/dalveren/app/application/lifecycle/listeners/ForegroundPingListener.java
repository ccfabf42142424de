/*
 * Lifecycle listener whose own behaviour is confined to onAppInForeground, which posts a Runnable
 * to the shared ThreadExecutor on each foreground transition. Every activity callback and
 * onAppInBackground forward to LifecycleDefaults with this listener.
 */
package com.dalveren.app.application.lifecycle.listeners;

import android.app.Activity;

import com.ixtefen.android.appkit.thread.ThreadExecutor;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDefaults;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;

public class ForegroundPingListener implements LifecycleDispatcher.LifecycleListener {
    @Override
    public void onAppInForeground(ShopeeApplication application, Activity activity) {
        ThreadExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity) {
        LifecycleDefaults.onActivityCreated(this, activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LifecycleDefaults.onActivityDestroyed(this, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LifecycleDefaults.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LifecycleDefaults.onActivityResumed(this, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LifecycleDefaults.onActivityStarted(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LifecycleDefaults.onActivityStopped(this, activity);
    }

    @Override
    public void onAppInBackground(ShopeeApplication application, Activity activity) {
        // Unlike the other listeners here, background transitions get only the interface's shared
        // default handling.
        LifecycleDefaults.onAppInBackground(this, application, activity);
    }
}
