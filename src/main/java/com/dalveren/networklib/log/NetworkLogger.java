package com.dalveren.networklib.log;

import android.util.Log;

/**
 * Static logging facade: each call goes to the injected sink when one is set, otherwise to
 * android.util.Log.
 */
public class NetworkLogger {

    // inject to outer logger
    public static LogSink sink = null;

    /**
     * Passing null restores the android.util.Log fallback; the static field is not synchronized or
     * volatile.
     */
    public static void setSink(LogSink sink) {
        NetworkLogger.sink = sink;
    }

    /**
     * log level debug
     */
    public static void debug(String tag, String msg) {
        if (sink != null) {
            sink.d(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    /**
     * log level info
     */
    public static void info(String tag, String msg) {
        if (sink != null) {
            sink.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    /**
     * log level warn
     */
    public static void warn(String tag, String msg) {
        if (sink != null) {
            sink.w(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }

    /**
     * log level error
     */
    public static void error(String tag, String msg) {
        if (sink != null) {
            sink.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    /**
     * log error with throwable
     */
    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        if (sink != null) {
            sink.e(tag, msg, t);
        } else {
            // Without a sink the throwable goes to standard error via printStackTrace, not into
            // the Log entry.
            Log.e(tag, msg);
            t.printStackTrace();
        }
    }
}
