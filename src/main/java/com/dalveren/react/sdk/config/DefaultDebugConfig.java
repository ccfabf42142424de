package com.dalveren.react.sdk.config;

import android.app.Activity;

import com.dalveren.react.sdk.packagemanager.app.AppRecord;

/**
 * Used when the app gives no debug config: no dev mode, no debug bundles, no debug navigation.
 */
public class DefaultDebugConfig implements IDebugConfig {

    @Override
    public void handleDebugNavigate(Activity activity, AppRecord appRecord, String path) {
    }

    @Override
    public boolean isDevMode() {
        return false;
    }

    @Override
    public boolean isEnableDebugBundle() {
        return false;
    }
}
