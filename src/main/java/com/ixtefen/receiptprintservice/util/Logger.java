package com.ixtefen.receiptprintservice.util;

import android.util.Log;

/**
 * Static log entry of the receipt print service. Writes to the printer module's Logger once one
 * is set (PrinterManager sets the configured one), and to logcat before that.
 */
public class Logger {

    private static volatile com.dalveren.sz.printer.Logger logger;

    public static void setLogger(com.dalveren.sz.printer.Logger log) {
        logger = log;
    }

    public static void d(String tag, String msg) {
        com.dalveren.sz.printer.Logger l = logger;
        if (l != null) {
            l.d(tag, msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        com.dalveren.sz.printer.Logger l = logger;
        if (l != null) {
            l.i(tag, msg);
        } else {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        com.dalveren.sz.printer.Logger l = logger;
        if (l != null) {
            l.e(tag, msg, t);
        } else {
            Log.e(tag, String.valueOf(msg), t);
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        i(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void logError(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void logException(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void exception(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }
}
