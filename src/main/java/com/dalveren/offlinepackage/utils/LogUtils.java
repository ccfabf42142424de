package com.dalveren.offlinepackage.utils;

import android.util.Log;

/**
 * Logging for the offline package module.
 */
public final class LogUtils {
    private static final String TAG = "OfflinePackage";

    private LogUtils() {}

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
