/*
 * Sends log calls to the ScanLogger in the static logger field when one is set, and to
 * android.util.Log otherwise. The field is read on every call, so setting or clearing it takes
 * effect at once.
 */
package com.ixletra.utils;

import android.util.Log;

import androidx.annotation.NonNull;

public class ScanLog {
    public static ScanLogger logger;

    public static void debug(final String tag, final String message) {
        if (logger != null) {
            logger.d(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void info(final String tag, final String message) {
        if (logger != null) {
            logger.i(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    public static void warn(final String tag, final String message) {
        if (logger != null) {
            logger.w(tag, message);
        } else {
            Log.w(tag, message);
        }
    }

    public static void error(final String tag, final String message) {
        if (logger != null) {
            logger.e(tag, message);
        } else {
            Log.e(tag, message);
        }
    }

    public static void errorWithThrowable(final String tag, final String message,
                                          @NonNull final Throwable throwable) {
        if (logger != null) {
            logger.e(tag, message, throwable);
        } else {
            // Without a logger the throwable is not passed to Log.e; its stack trace goes to
            // standard error instead.
            Log.e(tag, message);

            throwable.printStackTrace();
        }
    }

    /**
     * Durations are reported only through a logger; with none set they are dropped.
     */
    public static void logDuration(String tag,long duration) {
        if (logger!=null)
            logger.logDuration(tag, duration);
    }
}
