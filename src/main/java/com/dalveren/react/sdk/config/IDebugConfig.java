package com.dalveren.react.sdk.config;

import android.app.Activity;

import com.dalveren.react.sdk.packagemanager.app.AppRecord;

/**
 * Debug switches of the SDK, and how the app opens a page from the debug screens.
 */
public interface IDebugConfig {

    void handleDebugNavigate(Activity activity, AppRecord appRecord, String path);

    boolean isDevMode();

    boolean isEnableDebugBundle();
}
