/*
 * Builds the backend endpoint URLs from the SDK application config. Both endpoints share the base
 * from getMmsBaseUrl and differ only in the appended path. Each config lookup handles a missing
 * module or config by falling back to a default.
 */
package com.dalveren.video.feedvideolibrary.upload;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sdk.modules.app.application.ApplicationModule;
import com.dalveren.shopeexlog.config.ShopeeLogger;
import com.dalveren.sz.country.CountryUrls;

public class UploadUrls {

    public static @Nullable
    ApplicationConfig getApplicationConfig() {
        SdkModules modules = SdkRegistry.getModules();
        if (modules != null) {
            ApplicationModule applicationModule = modules.getApplicationModule();
            if (applicationModule != null) {
                return applicationModule.getConfig();
            }
        }
        return null;
    }

    public static String getMmsBaseUrl() {
        // country is used only in the log line below.
        String country = getCountry();
        String baseUrl3;
        ApplicationConfig applicationConfig = getApplicationConfig();
        // A non-empty environment selects host "api.mms"; otherwise the channel is appended. With
        // no config at all, this gives "api.mms.test".
        if (applicationConfig != null && !TextUtils.isEmpty(applicationConfig.getEnvironment())) {
            baseUrl3 = CountryUrls.buildUrl("api.mms");
        } else {
            baseUrl3 = CountryUrls.buildUrl("api.mms." + getUrlSuffix());
        }
        ShopeeLogger.verbose("UploadApi", "baseUrl3: " + baseUrl3 + " country: " + country);
        return baseUrl3;
    }

    /**
     * Returns the config's device id, or an empty string when there is no config.
     */
    public static String getCountry() {
        if (SdkRegistry.getModules() != null && SdkRegistry.getModules().getApplicationModule() != null
                && SdkRegistry.getModules().getApplicationModule().getConfig() != null) {
            return SdkRegistry.getModules().getApplicationModule().getConfig().getDeviceId();
        }
        return "";
    }

    public static String getUrlSuffix() {
        if (SdkRegistry.getModules() != null && SdkRegistry.getModules().getApplicationModule() != null
                && SdkRegistry.getModules().getApplicationModule().getConfig() != null) {
            return SdkRegistry.getModules().getApplicationModule().getConfig().getChannel();
        }
        // Default suffix used when no config is registered.
        return "test";
    }

    public static String getPreuploadUrl() {
        String baseUrl3 = getMmsBaseUrl();
        // The path is appended with no separator, so the URL is well formed only if the base ends
        // with a slash.
        baseUrl3 = baseUrl3 + "videoapi/api/v1/vod/preupload";
        ShopeeLogger.verbose("UploadApi", "url: " + baseUrl3);
        return baseUrl3;
    }

    public static String getReportUploadUrl() {
        String baseUrl3 = getMmsBaseUrl();
        baseUrl3 = baseUrl3 + "videoapi/api/v1/vod/reportupload";
        ShopeeLogger.verbose("UploadApi", "url: " + baseUrl3);
        return baseUrl3;
    }

}
