package com.dalveren.zilean.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The app's real application logic, created by ZileanApplication and called from each of its
 * lifecycle callbacks.
 */
public abstract class ApplicationLike {

    private final Application application;
    private final int flags;
    private final int apkMode;
    private final boolean loadVerifyFlag;
    private final long applicationStartElapsedTime;
    private final long applicationStartMillisTime;
    private final Intent resultIntent;

    public ApplicationLike(Application application, int flags, int apkMode, boolean loadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime,
                           Intent resultIntent) {
        this.application = application;
        this.flags = flags;
        this.apkMode = apkMode;
        this.loadVerifyFlag = loadVerifyFlag;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
        this.applicationStartMillisTime = applicationStartMillisTime;
        this.resultIntent = resultIntent;
    }

    public Application getApplication() {
        return application;
    }

    public int getFlags() {
        return flags;
    }

    public int getApkMode() {
        return apkMode;
    }

    public boolean getLoadVerifyFlag() {
        return loadVerifyFlag;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }

    public long getApplicationStartMillisTime() {
        return applicationStartMillisTime;
    }

    /**
     * The loader's result intent; null when no loader ran.
     */
    public Intent getZileanResultIntent() {
        return resultIntent;
    }

    public abstract void onBaseContextAttached(Context base);

    public abstract void onCreate();

    public abstract void onTerminate();

    public abstract void onLowMemory();

    public abstract void onTrimMemory(int level);

    public abstract void onConfigurationChanged(Configuration newConfig);
}
