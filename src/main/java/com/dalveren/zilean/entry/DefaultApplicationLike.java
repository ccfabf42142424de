package com.dalveren.zilean.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * ApplicationLike whose callbacks do nothing; subclasses override the ones they need.
 */
public class DefaultApplicationLike extends ApplicationLike {

    public DefaultApplicationLike(Application application, int flags, int apkMode,
                                  boolean loadVerifyFlag, long applicationStartElapsedTime,
                                  long applicationStartMillisTime, Intent resultIntent) {
        super(application, flags, apkMode, loadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, resultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
