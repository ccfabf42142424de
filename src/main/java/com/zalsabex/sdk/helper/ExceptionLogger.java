package com.zalsabex.sdk.helper;

import android.util.Log;

/**
 * Writes caught exceptions and formatted error notes to the device log under one tag.
 */
public final class ExceptionLogger {
    private static final String TAG = "ExceptionLogger";

    private ExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logException(Throwable throwable) {
        log(throwable);
    }

    public static void logFormat(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
