/*
 * Builds the client-info header value as semicolon-separated key=value pairs from the application
 * config, read once at class load, plus the current network type. urlEncode form-encodes text
 * values and returns "" on null, empty or failing input.
 */
package com.dalveren.sz.mediasdk.network;

import android.os.Build;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.sztrackingkit.util.NetworkUtil;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class UserAgentHelper {
    public static ApplicationConfig application = SdkRegistry.getModules().getApplicationModule().getApplicationConfig();

    public static String buildUserAgent() {
        String appName = "";
        String userAgent = "";
        String region = "";
        String appId = "";
        // With no config all four fields stay "", so the result reads
        // device_id=;device_model=;os=0;os_version=;client_version=;network=...;platform=1. region
        // and appId are not encoded, and a null one is appended as "null".
        if (application != null) {
            appName = urlEncode(application.getAppName());
            userAgent = urlEncode(application.getUserAgent());
            region = application.getRegion();
            appId = application.getAppId();
        }

        StringBuilder returnValue = new StringBuilder();
        returnValue.append("device_id=").append(appName).append(";");
        returnValue.append("device_model=").append(userAgent).append(";");
        returnValue.append("os=").append("0;");
        returnValue.append("os_version=").append(region).append(";");
        returnValue.append("client_version=").append(appId).append(";");
        returnValue.append("network=")
                .append(NetworkUtil.getNetworkType(MediaSDKSupportLibrary.get().mContext))
                .append(";");
        // The last pair has no trailing semicolon.
        returnValue.append("platform=").append(1);
        return returnValue.toString();
    }

    public static String urlEncode(String string) {
        if (string == null || string.equals("")) {
            LogSetup.error("SZMediaSDKUAInterceptor toURLEncoded error:" + string);
            return "";
        }

        String result = "";
        try {
            // Both branches decode the default-charset bytes as UTF-8, which on Android, where the
            // default charset is UTF-8, gives back the same text. URLEncoder then form-encodes it,
            // so "My App" becomes "My+App".
            if (Build.VERSION.SDK_INT >= 19) {
                result = URLEncoder.encode(new String(string.getBytes(), StandardCharsets.UTF_8), "UTF-8");
            } else {
                result = URLEncoder
                        .encode(new String(string.getBytes(), Charset.forName("UTF-8")), "UTF-8");
            }
        } catch (Exception e) {
            LogSetup.exception(e, "SZMediaSDKUAInterceptor urlEncode error:" + string);
        }

        return result;
    }
}
