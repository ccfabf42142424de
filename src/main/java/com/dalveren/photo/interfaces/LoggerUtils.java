/*
 * Static helpers that pass a tag and message to android.util.Log at the level each method names.
 * errorWithThrowable also passes the throwable, so its stack trace is written along with the
 * message.
 */
package com.dalveren.photo.interfaces;

import android.util.Log;

public final class LoggerUtils {
    public static void debug(Logger logger, String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(Logger logger, String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errorWithThrowable(Logger logger, String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    public static void info(Logger logger, String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void verbose(Logger logger, String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void warn(Logger logger, String tag, String msg) {
        Log.w(tag, msg);
    }
}
