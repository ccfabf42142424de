package com.dalveren.zilean.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;

import com.dalveren.zilean.entry.ApplicationLike;
import com.dalveren.zilean.loader.aab.AabLoader;

import java.lang.reflect.Constructor;

/**
 * The Application the system starts. It runs the patch loader named by loaderClassName, then
 * creates the ApplicationLike named by delegateClassName (by reflection, so that the delegate may
 * come from a loaded patch) and forwards every lifecycle callback to it.
 */
public abstract class ZileanApplication extends Application {

    private static ZileanApplication instance;

    private final int flags;
    private final int apkMode;
    private final String delegateClassName;
    private final String loaderClassName;
    private final boolean loadVerifyFlag;
    private final boolean useDelegateLastClassLoader;

    private ApplicationLike applicationLike;
    private long applicationStartElapsedTime;
    private long applicationStartMillisTime;
    private Intent loadResult;

    protected ZileanApplication(int flags, int apkMode, String delegateClassName,
                                String loaderClassName, boolean loadVerifyFlag,
                                boolean useDelegateLastClassLoader) {
        this.flags = flags;
        this.apkMode = apkMode;
        this.delegateClassName = delegateClassName;
        this.loaderClassName = loaderClassName;
        this.loadVerifyFlag = loadVerifyFlag;
        this.useDelegateLastClassLoader = useDelegateLastClassLoader;
        instance = this;
    }

    public static ZileanApplication getInstance() {
        return instance;
    }

    public ApplicationLike getApplicationLike() {
        return applicationLike;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isUseDelegateLastClassLoader() {
        return useDelegateLastClassLoader;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        applicationStartElapsedTime = SystemClock.elapsedRealtime();
        applicationStartMillisTime = System.currentTimeMillis();
        loadResult = runLoader();
        applicationLike = createApplicationLike();
        applicationLike.onBaseContextAttached(base);
    }

    private Intent runLoader() {
        try {
            Class<?> loaderClass = Class.forName(loaderClassName, false, getClassLoader());
            AabLoader loader = (AabLoader) loaderClass.getConstructor().newInstance();
            return loader.tryLoad(this);
        } catch (Throwable e) {
            Intent intent = new Intent();
            intent.putExtra(AabLoader.INTENT_LOAD_EXCEPTION, e.toString());
            return intent;
        }
    }

    private ApplicationLike createApplicationLike() {
        try {
            Class<?> delegateClass = Class.forName(delegateClassName, false, getClassLoader());
            Constructor<?> constructor = delegateClass.getConstructor(Application.class, int.class,
                    int.class, boolean.class, long.class, long.class, Intent.class);
            return (ApplicationLike) constructor.newInstance(this, flags, apkMode, loadVerifyFlag,
                    applicationStartElapsedTime, applicationStartMillisTime, loadResult);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create ApplicationLike " + delegateClassName, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        applicationLike.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        applicationLike.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        applicationLike.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applicationLike.onConfigurationChanged(newConfig);
    }
}
