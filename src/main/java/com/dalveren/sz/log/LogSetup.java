package com.dalveren.sz.log;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

/**
 * SZ 日志入口：各 SDK 共用的日志方法，输出到 logcat。
 */
public class LogSetup {

    protected static final String TAG = "SZLog";

    private static volatile Context appContext;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void error(Throwable t, String msg) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    public static void exception(Throwable t, String msg) {
        error(t, msg);
    }

    public static void logException(Throwable t, String msg) {
        error(t, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    /** 以指定 tag 输出的日志。 */
    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void log(String msg) {
            Log.i(TAG, tag + ": " + msg);
        }
    }

    private static String format(String format, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(Locale.ENGLISH, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
