/*
 * Writes each message straight to android.util.Log at info, warning or error level under the given
 * tag.
 */
package com.dalveren.html2bitmap.request;

import android.util.Log;

public final class RequestLogger {
    public static void logInfo(LogSink sink, String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWarn(LogSink sink, String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logError(LogSink sink, String tag, String msg) {
        Log.e(tag, msg);
    }
}
