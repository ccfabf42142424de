/*
 * Answers app and user questions for endpoint code by first reading the values configured in
 * MMSEnvManager and, when those are unset, walking the SdkRegistry modules. Each string getter
 * treats a null or empty configured value as unset, then descends through modules, application
 * module and config, stopping with an empty string at the first null link. getUid uses -1 for
 * unset in both places, and getOkHttpClient reads only the SDK network module.
 */
package com.dalveren.sz.mmsendpointcommon.env.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sdk.modules.app.application.ApplicationModule;
import com.dalveren.sdk.modules.app.userinfo.UserSession;
import com.dalveren.sdk.modules.app.userinfo.UserSessionProvider;
import com.dalveren.sz.mmsendpointcommon.env.MMSEnvManager;

import okhttp3.OkHttpClient;

// App and user context, falling back to the SDK modules when not configured.
public class MMSAppInfoUtil {

    /**
     * The empty check also covers the null left by COUNTRY_UNKNOWN in MMSCountryInfo, so an
     * unconfigured manager always reaches the SDK lookup.
     */
    public static String getEnvStr() {
        if (!TextUtils.isEmpty(MMSEnvManager.getCountryInfo().getCountryStr())) {
            return MMSEnvManager.getCountryInfo().getCountryStr();
        }
        // SdkRegistry may not hold modules yet; each level is null-checked, and any missing level
        // ends in an empty string rather than an exception.
        SdkModules sdkModules = SdkRegistry.getModules();
        if (sdkModules != null) {
            ApplicationModule applicationModule = sdkModules.getApplicationModule();
            if (applicationModule != null) {
                ApplicationConfig applicationConfig = applicationModule.getConfig();
                if (applicationConfig != null) {
                    return applicationConfig.getDeviceId();
                }
            }
        }
        return "";
    }

    public static String getAppDeviceId() {
        if (!TextUtils.isEmpty(MMSEnvManager.getUserInfo().getAppDeviceId())) {
            return MMSEnvManager.getUserInfo().getAppDeviceId();
        }
        SdkModules sdkModules = SdkRegistry.getModules();
        if (sdkModules != null) {
            ApplicationModule applicationModule = sdkModules.getApplicationModule();
            if (applicationModule != null) {
                ApplicationConfig applicationConfig = applicationModule.getConfig();
                if (applicationConfig != null) {
                    return applicationConfig.getAppName();
                }
            }
        }
        return "";
    }

    public static String getCountryStr() {
        // envStr stays null for ENV_UNKNOWN, which is the default, so without a configured
        // environment this falls through to the SDK config.
        if (!TextUtils.isEmpty(MMSEnvManager.getCountryInfo().getEnvStr())) {
            return MMSEnvManager.getCountryInfo().getEnvStr();
        }
        SdkModules sdkModules = SdkRegistry.getModules();
        if (sdkModules != null) {
            ApplicationModule applicationModule = sdkModules.getApplicationModule();
            if (applicationModule != null) {
                ApplicationConfig applicationConfig = applicationModule.getConfig();
                if (applicationConfig != null) {
                    return applicationConfig.getChannel();
                }
            }
        }
        return "";
    }

    public static String getAppVersion() {
        if (!TextUtils.isEmpty(MMSEnvManager.getUserInfo().getAppVersion())) {
            return MMSEnvManager.getUserInfo().getAppVersion();
        }
        SdkModules sdkModules = SdkRegistry.getModules();
        if (sdkModules != null) {
            ApplicationModule applicationModule = sdkModules.getApplicationModule();
            if (applicationModule != null) {
                ApplicationConfig applicationConfig = applicationModule.getConfig();
                if (applicationConfig != null) {
                    return applicationConfig.getAppId();
                }
            }
        }
        return "";
    }

    @Nullable
    public static OkHttpClient getOkHttpClient() {
        // Returns null when the registry, network module or client is missing, so callers must
        // handle the null case.
        if (SdkRegistry.getModules() != null
                && SdkRegistry.getModules().getNetworkModule() != null
                && SdkRegistry.getModules().getNetworkModule().getHttpClient() != null) {
            return SdkRegistry.getModules().getNetworkModule().getHttpClient();
        }
        return null;
    }

    public static long getUid() {
        // -1 is the unset marker shared with MMSUserInfoBuilder, so a configured uid of -1 cannot
        // be told apart from no uid and also falls back to the SDK.
        if (MMSEnvManager.getUserInfo().getUid() != -1) {
            return MMSEnvManager.getUserInfo().getUid();
        }
        SdkModules sdkModules = SdkRegistry.getModules();
        if (sdkModules != null) {
            UserSessionProvider userSessionProvider = sdkModules.getUserInfoModule();
            if (userSessionProvider != null) {
                UserSession userSession = userSessionProvider.getUserSession();
                if (userSession != null) {
                    return userSession.getUserId();
                }
            }
        }
        // Returned when no user session is reachable, keeping the same -1 meaning for callers.
        return -1;
    }

    /**
     * Platform name sent with reports.
     */
    public static String getPlatform() {
        return "android";
    }
}
