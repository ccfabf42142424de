package com.dalveren.zilean.lib.zilean;

import android.app.Application;

import com.dalveren.zilean.loader.shareutil.ZileanLog;

/**
 * State of the installed Zilean core.
 */
public final class ZileanCore {

    private static volatile boolean installed;

    private ZileanCore() {
    }

    public static void onInstalled(Application application) {
        installed = true;
        ZileanLog.i("ZileanCore", "zilean installed for %s", application.getPackageName());
    }

    public static boolean isInstalled() {
        return installed;
    }
}
