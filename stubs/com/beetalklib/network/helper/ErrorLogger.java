package com.beetalklib.network.helper;

import android.util.Log;

/**
 * Stand-in for the beetalklib TCP client library's error logger (no registry serves the library):
 * writes the error to the Android log.
 */
public final class ErrorLogger {

    private static final String TAG = "beetalklib.network";

    private ErrorLogger() {
    }

    public static void log(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
