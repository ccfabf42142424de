/*
 * Resolves the service base URL and host from the SDK's application configuration, and falls back
 * to built-in defaults when the registry, module, config or environment string is missing or
 * empty. getBaseUrl reads the config through getApplication, getHost takes the host part of that
 * base URL, and buildUrl puts a subdomain in front of that host.
 */
package com.dalveren.sz.country;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sdk.modules.app.application.ApplicationModule;

import java.net.URL;

public class CountryUrls {

    @Nullable
    public static ApplicationConfig getApplication(){
        // Each step can be absent, so a missing module registry or application module gives null
        // rather than an exception.
        SdkModules modules = SdkRegistry.getModules();
        if (modules != null){
            ApplicationModule applicationModule = modules.getApplicationModule();
            if (applicationModule != null){
                return applicationModule.getApplicationConfig();
            }
        }
        return null;
    }

    @NonNull
    public static String getBaseUrl(){
        ApplicationConfig applicationConfig = getApplication();
        // A null config and an empty environment string both lead to the same default, so the
        // result is never null or empty.
        String url = applicationConfig == null ? "https://marketplace.example/" : applicationConfig.getEnvironment();

        return !TextUtils.isEmpty(url) ? url : "https://marketplace.example/";
    }

    @NonNull
    public static String getHost() {
        String base = getBaseUrl();
        try {
            return new URL(base).getHost();
        } catch (Exception e) {
            e.printStackTrace();
            // When the base URL cannot be parsed, the channel decides the host: "test", "uat" or
            // "staging" give a host that starts with that channel name, and any other channel,
            // including null or an absent config, gives the plain default host.
            ApplicationConfig app = getApplication();
            String channel = app != null ? app.getChannel() : "";
            if (null != channel && (TextUtils.equals(channel, "test") || TextUtils.equals(channel, "uat") || TextUtils.equals(channel, "staging")))
                return channel+".marketplace" + ".example";

            return "marketplace.example";
        }
    }

    public static String buildUrl(String s) {
        return  "https://" + s + "." + getHost() + "/";
    }

}
