package com.dalveren.sz.livelogreport.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.dalveren.xlog.LogHelper;

import com.dalveren.sz.livelogreport.log.LiveLog;

/**
 * App facts the live modules put in request headers, read through the application the app gave
 * the log library (LogHelper).
 */
public final class CommonUtilsApi {

    private static volatile String appVersion;

    private CommonUtilsApi() {
    }

    /** The app's version name, "" before the log library is set up or when it can't be read. */
    public static String getAppVersion() {
        if (appVersion != null) {
            return appVersion;
        }
        Context context = LogHelper.getInstance().getApplication();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            return "";
        }
        return appVersion;
    }
}
