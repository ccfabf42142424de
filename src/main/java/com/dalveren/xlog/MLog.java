/*
 * Static logging calls for business code at five levels, forwarded to Log only once LogHelper's
 * init has raised SO_SUCCESS_LOADED; while the flag is false each call just returns. The short
 * names d, i, w, e and f format and write, and the long names are deprecated aliases that check
 * the flag and delegate to them. A format string that does not fit its arguments throws
 * IllegalFormatException. That exception is caught and written as a stack trace under the tag
 * "MLog" instead of reaching the caller.
 */
package com.dalveren.xlog;

import com.tencent.mars.xlog.Log;

import java.util.IllegalFormatException;

/**
 * 业务调用的接口
 *
 * 提供debug/ info/ error/ warn/ fatal 5种接口
 */
public class MLog {
    private static final String TAG = "MLog";

    public static void appenderClose() {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        Log.appenderClose();
    }

    public static void appenderFlush() {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        // Asks Log to write out buffered entries; like the other calls, it does nothing before
        // init.
        Log.appenderFlush();
    }

    public static void d(String TAG, String format, Object... args) {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        try {
            // Only format mismatches are caught; any other exception from Log propagates to the
            // caller.
            Log.d(TAG, format, args);
        } catch (IllegalFormatException e) {
            printErrStackTrace("MLog", e);
        }
    }

    /**
     * @deprecated recommend use d
     */
    @Deprecated
    public static void debug(String TAG, String format, Object... args) {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        // d checks the flag again, so the alias checks twice but otherwise behaves exactly like d.
        d(TAG, format, args);
    }

    public static void e(String TAG, String format, Object... args) {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        try {
            Log.e(TAG, format, args);
        } catch (IllegalFormatException e) {
            printErrStackTrace("MLog", e);
        }
    }

    /**
     * @deprecated recommend use e
     */
    @Deprecated
    public static void error(String TAG, String format, Object... args) {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        e(TAG, format, args);
    }

    public static void f(String TAG, String format, Object... args) {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        try {
            Log.f(TAG, format, args);
        } catch (IllegalFormatException e) {
            printErrStackTrace("MLog", e);
        }
    }

    /**
     * @deprecated recommend use f
     */
    @Deprecated
    public static void fatal(String TAG, String format, Object... args) {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        f(TAG, format, args);
    }

    public static void i(String TAG, String format, Object... args) {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        try {
            Log.i(TAG, format, args);
        } catch (IllegalFormatException e) {
            printErrStackTrace("MLog", e);
        }
    }

    /**
     * @deprecated recommend use i
     */
    @Deprecated
    public static void info(String TAG, String format, Object... args) {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        i(TAG, format, args);
    }

    /**
     * Every catch block above ends here, so a bad format is recorded through the same appender as
     * normal messages, under the tag "MLog" rather than the caller's tag.
     */
    public static void printErrStackTrace(String TAG, Throwable tr) {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        Log.printErrStackTrace(TAG, tr);
    }

    public static void w(String TAG, String format, Object... args) {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        try {
            Log.w(TAG, format, args);
        } catch (IllegalFormatException e) {
            printErrStackTrace("MLog", e);
        }
    }

    /**
     * @deprecated recommend use w
     */
    @Deprecated
    public static void warn(String TAG, String format, Object... args) {
        if (!LogHelper.SO_SUCCESS_LOADED.get()) {
            return;
        }
        w(TAG, format, args);
    }
}
