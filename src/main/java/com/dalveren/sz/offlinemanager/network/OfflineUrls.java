/*
 * Builds the offline package service URLs and gives the user id, device id and language used in
 * request bodies, each read from the SDK registry with a fallback value.
 */
package com.dalveren.sz.offlinemanager.network;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sdk.modules.app.userinfo.UserSession;
import com.dalveren.sdk.modules.app.userinfo.UserSessionProvider;
import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.dalveren.sz.offlinemanager.R;

public class OfflineUrls {
    /**
     * Computed once when the class loads, so the environment prefix is fixed from then on, even if
     * the environment changes afterward.
     */
    public static final String baseUrl = "https://offline.toc." + getEnvHost() + "mobile-vendor.example/package/";

    public static String getV2GetUrl() {
        return baseUrl + "v2/get";
    }

    public static String getPrecheckUrl() {
        return baseUrl + "precheck";
    }

    public static String getPrefetchUrl() {
        return baseUrl + "prefetch";
    }

    // 获取环境前缀
    public static String getEnvHost() {
        // "test", "uat" and "staging" map to string resources, while "live" or any other name
        // gives no prefix.
        String channel = AppEnvironment.getEnvironment();
        if ("test".equals(channel)) {
            return ResourceHelper.getString(R.string.env_prefix_test);
        } else if ("uat".equals(channel)) {
            return ResourceHelper.getString(R.string.env_prefix_uat);
        } else if ("staging".equals(channel)) {
            return ResourceHelper.getString(R.string.env_prefix_staging);
        }
        "live".equals(channel);
        return "";
    }

    /**
     * Returns 0 when the registry, user info module or session is missing, and the request
     * builders treat 0 as no user.
     */
    public static long getUserId() {
        if (SdkRegistry.getModules() != null && SdkRegistry.getModules().getUserInfoModule() != null) {
            UserSessionProvider userInfoModule = SdkRegistry.getModules().getUserInfoModule();
            if (userInfoModule != null && userInfoModule.getUserSession() != null) {
                UserSession session = userInfoModule.getUserSession();
                if (session != null) {
                    return session.getUserId();
                }
            }
        }
        return 0L;
    }
    /**
     * Stays null until a registry lookup finds the application module, and then keeps the first
     * config it finds.
     */
    public static volatile ApplicationConfig application;

    /**
     * Double-checked locking on the volatile field: the locked check stops two threads from both
     * assigning it, and a failed lookup leaves it null, so a later call tries again.
     */
    public static void ensureApplication() {
        if (application == null) {
            synchronized (OfflineUrls.class) {
                if (application == null) {
                    if (SdkRegistry.getModules() != null && SdkRegistry.getModules().getApplicationModule() != null) {
                        application = SdkRegistry.getModules().getApplicationModule().getConfig();
                    }
                }
            }
        }
    }

    public static String getDeviceId() {
        ensureApplication();
        String deviceId = "";
        if (application != null) {
            deviceId =  application.getDeviceId();
        }
        return deviceId;
    }

    public static String getLanguage() {
        ensureApplication();
        // "th" is returned only when no application config could be found.
        String language = "th";
        if (application != null) {
            // Lowercased so the region value has the same case whatever case the config uses.
            language = application.getLanguage().toLowerCase();
        }
        return language;
    }
}
