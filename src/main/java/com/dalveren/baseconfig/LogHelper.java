/*
 * Static pass-throughs that map each logging level, with its tag, message and optional throwable,
 * onto the matching android.util.Log call.
 */
package com.dalveren.baseconfig;

import android.util.Log;

public final class LogHelper {
    public static void logDebug(BaseConfig baseConfig, String str, String str2) {
        Log.d(str, str2);
    }

    public static void logError(BaseConfig baseConfig, String str, String str2) {
        Log.e(str, str2);
    }

    /**
     * Logs the throwable's stack trace along with the message.
     */
    public static void logErrorWithThrowable(BaseConfig baseConfig, String str, String str2, Throwable th) {
        Log.e(str, str2, th);
    }

    public static void logInfo(BaseConfig baseConfig, String str, String str2) {
        Log.i(str, str2);
    }

    public static void logWarn(BaseConfig baseConfig, String str, String str2) {
        Log.w(str, str2);
    }
}
