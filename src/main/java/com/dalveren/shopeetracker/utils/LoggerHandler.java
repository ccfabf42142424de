package com.dalveren.shopeetracker.utils;

import android.util.Log;

/**
 * The app's hook for tracker errors (handle) and diagnostic messages (info, logcat by default);
 * set with ShopeeTracker.Builder.setHandler.
 */
public interface LoggerHandler {
    void handle(Throwable throwable);

    default void info(String message) {
        Log.i("ShopeeTracker", message);
    }
}
