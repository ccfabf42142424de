package com.dalveren.zilean.loader.shareutil;

import android.util.Log;

/**
 * Log front of Zilean. Messages go to the installed ZileanLogImp, or to android.util.Log until
 * one is set.
 */
public final class ZileanLog {

    public interface ZileanLogImp {
        void v(String tag, String msg, Object... args);

        void i(String tag, String msg, Object... args);

        void w(String tag, String msg, Object... args);

        void d(String tag, String msg, Object... args);

        void e(String tag, String msg, Object... args);

        void printErrStackTrace(String tag, Throwable thr, String format, Object... args);
    }

    private static volatile ZileanLogImp impl;

    private ZileanLog() {
    }

    public static void setLogImp(ZileanLogImp logImp) {
        impl = logImp;
    }

    public static ZileanLogImp getImpl() {
        return impl;
    }

    private static String format(String msg, Object... args) {
        return (args == null || args.length == 0 || msg == null) ? String.valueOf(msg) : String.format(msg, args);
    }

    public static void v(String tag, String msg, Object... args) {
        ZileanLogImp l = impl;
        if (l != null) {
            l.v(tag, msg, args);
        } else {
            Log.v(tag, format(msg, args));
        }
    }

    public static void i(String tag, String msg, Object... args) {
        ZileanLogImp l = impl;
        if (l != null) {
            l.i(tag, msg, args);
        } else {
            Log.i(tag, format(msg, args));
        }
    }

    public static void d(String tag, String msg, Object... args) {
        ZileanLogImp l = impl;
        if (l != null) {
            l.d(tag, msg, args);
        } else {
            Log.d(tag, format(msg, args));
        }
    }

    public static void w(String tag, String msg, Object... args) {
        ZileanLogImp l = impl;
        if (l != null) {
            l.w(tag, msg, args);
        } else {
            Log.w(tag, format(msg, args));
        }
    }

    public static void e(String tag, String msg, Object... args) {
        ZileanLogImp l = impl;
        if (l != null) {
            l.e(tag, msg, args);
        } else {
            Log.e(tag, format(msg, args));
        }
    }

    public static void e(String tag, Throwable thr) {
        printErrStackTrace(tag, thr, "");
    }

    public static void printErrStackTrace(String tag, Throwable thr, String format, Object... args) {
        ZileanLogImp l = impl;
        if (l != null) {
            l.printErrStackTrace(tag, thr, format, args);
        } else {
            Log.e(tag, format(format, args), thr);
        }
    }
}
