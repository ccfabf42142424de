package com.dalveren.cronet.lib.utils;

import android.util.Log;

/** Log output of the Cronet network layer; messages without a tag go under "Cronet". */
public final class LogUtils {
    private static final String DEFAULT_TAG = "Cronet";

    private LogUtils() {
    }

    public static void v(String msg) {
        Log.v(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
