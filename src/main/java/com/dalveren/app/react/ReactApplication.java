package com.dalveren.app.react;

import android.app.Application;

import androidx.annotation.Nullable;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.react.dagger2.DaggerReactComponent;
import com.dalveren.app.react.dagger2.ReactComponent;
import com.dalveren.app.react.dagger2.ReactDaggerModule;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.reactmanager.ReactManagerService;

/**
 * App-wide state of the React layer: its dagger component (built on the signed-in user's
 * component, dropped by destroy), how many React pages are open, whether React has started, and a
 * route to open after login.
 */
public final class ReactApplication {

    private static volatile ReactApplication instance;
    private static String afterLoginRedirectPath;

    private final ReactDaggerModule reactDaggerModule = new ReactDaggerModule();
    private ReactComponent component;
    private int screenCount;
    private boolean running;

    private ReactApplication() {
    }

    public static ReactApplication get() {
        if (instance == null) {
            synchronized (ReactApplication.class) {
                if (instance == null) {
                    instance = new ReactApplication();
                }
            }
        }
        return instance;
    }

    public static synchronized void setAfterLoginRedirectPath(String path) {
        afterLoginRedirectPath = path;
    }

    @Nullable
    public static synchronized String getAndClearAfterLoginRedirectPath() {
        String path = afterLoginRedirectPath;
        afterLoginRedirectPath = null;
        return path;
    }

    public Application getApplicationContext() {
        return ShopeeApplication.get();
    }

    public ReactDaggerModule reactDaggerModule() {
        return reactDaggerModule;
    }

    public synchronized ReactComponent getComponent() {
        if (component == null) {
            component = DaggerReactComponent.builder()
                    .userComponent(ShopeeApplication.get().getComponent())
                    .reactDaggerModule(reactDaggerModule)
                    .build();
        }
        return component;
    }

    /** Drops the component (it belongs to the user who signed out) and the page state. */
    public synchronized void destroy() {
        component = null;
        screenCount = 0;
        running = false;
    }

    public synchronized void incrementScreenCount() {
        screenCount++;
    }

    public synchronized void decrementScreenCount() {
        if (screenCount > 0) {
            screenCount--;
        }
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized void setRunning() {
        running = true;
    }

    public String getRNVersion() {
        return ReactManager.INSTANCE.getRNVersion();
    }

    /** The version of the common bundle in use; null before one is installed. */
    @Nullable
    public Integer getRNVersionNewInteger() {
        AppRecord common = ReactManagerService.get().getCommonAppRecord();
        return common == null ? null : common.getVersion();
    }

    @Nullable
    public String getRNVersionNew() {
        Integer version = getRNVersionNewInteger();
        return version == null ? null : String.valueOf(version);
    }

    public String getRNVersionForLogin() {
        return getRNVersion();
    }

    /** The common bundle's version, the one the app reports as its React version. */
    public String getManifestVersion() {
        return getRNVersion();
    }
}
