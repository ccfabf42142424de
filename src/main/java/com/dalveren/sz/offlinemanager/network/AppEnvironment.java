/*
 * Reads the application config and its environment name from the SDK registry, falling back to
 * "live" when the registry, module, config or name is missing or empty.
 */
package com.dalveren.sz.offlinemanager.network;

import android.text.TextUtils;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sdk.modules.app.application.ApplicationModule;

public class AppEnvironment {

    /**
     * Walks registry, then modules, then application module, and returns null as soon as any step
     * is missing, so callers must handle null.
     */
    public static ApplicationConfig getApplication() {
        SdkModules modules = SdkRegistry.getModules();
        if (modules != null) {
            ApplicationModule applicationModule = modules.getApplicationModule();
            if (applicationModule != null) {
                return applicationModule.getConfig();
            }
        }
        return null;
    }

    public static String getEnvironment() {
        ApplicationConfig applicationConfig = getApplication();
        String channel = applicationConfig == null ? "live" : applicationConfig.getEnvironment();
        // An empty environment name is treated like a missing config, so callers always get a
        // non-empty channel.
        return TextUtils.isEmpty(channel) ? "live" : channel;
    }

}
