package com.dalveren.shopeexlog.config;

import com.dalveren.xlog.MLog;

/**
 * Tag/message logger of the upload and media libraries, written to the app's xlog files (MLog).
 * Messages are logged as they are (no format arguments).
 */
public final class ShopeeLogger {

    private ShopeeLogger() {
    }

    public static void verbose(String tag, String message) {
        MLog.d(tag, "%s", message);
    }

    public static void debug(String tag, String message) {
        MLog.d(tag, "%s", message);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void log(String tag, String message) {
        MLog.i(tag, "%s", message);
    }

    public static void info(String tag, String message) {
        MLog.i(tag, "%s", message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void warn(String tag, String message) {
        MLog.w(tag, "%s", message);
    }

    public static void w(String tag, String message) {
        warn(tag, message);
    }

    public static void error(String tag, String message) {
        MLog.e(tag, "%s", message);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }
}
