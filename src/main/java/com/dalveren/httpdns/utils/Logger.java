package com.dalveren.httpdns.utils;

import android.util.Log;

import com.dalveren.httpdns.dns.LogListener;

/** Log lines of the resolver: to the set listener, else to logcat. */
public final class Logger {

    private static volatile LogListener logListener;

    private Logger() {
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static void log(String tag, String message) {
        LogListener listener = logListener;
        if (listener != null) {
            listener.log(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
