package com.dalveren.sz.offlinemanager.network;

import android.text.TextUtils;

import com.dalveren.sdk.modules.app.application.a;

public class AppEnvironment {

    /**
     * Returns null when the SDK modules or their application module are not available.
     */
    public static a getApplication() {
        com.dalveren.sdk.modules.a modules = com.dalveren.sdk.b.d();
        if (modules != null) {
            com.dalveren.sdk.modules.app.application.b applicationModule = modules.a();
            if (applicationModule != null) {
                return applicationModule.a();
            }
        }
        return null;
    }

    /**
     * Falls back to "live" when no application object exists or its value is empty, so callers
     * always get a non-empty string.
     */
    public static String getEnvironment() {
        a applicationConfig = getApplication();
        String channel = applicationConfig == null ? "live" : applicationConfig.d();
        return TextUtils.isEmpty(channel) ? "live" : channel;
    }

}
