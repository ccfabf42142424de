package com.dalveren.sz.networkmonitor.util;

import android.util.Log;

/**
 * Logging of the network monitor.
 */
public final class NetLog {

    private static final String TAG = "NetworkMonitor";

    private NetLog() {
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void warn(Throwable t, String msg) {
        Log.w(TAG, msg, t);
    }

    public static void error(Throwable t, String msg) {
        Log.e(TAG, msg, t);
    }
}
