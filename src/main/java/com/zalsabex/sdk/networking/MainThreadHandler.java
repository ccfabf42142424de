/*
 * Posts tasks to the Android main thread, either right away or after a delay, through one Handler
 * that all callers share.
 */
package com.zalsabex.sdk.networking;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    public static MainThreadHandler instance;

    public static MainThreadHandler getInstance() {
        if (instance == null) {
            instance = new MainThreadHandler();
        }
        return instance;
    }

    public Handler handler;

    public MainThreadHandler() {
        // Binding to the main looper rather than the caller's looper lets this be built from any
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The delay is in milliseconds and counts from the moment of posting.
     */
    public void postDelayed(Runnable runnable, int delayInMilliseconds) {
        handler.postDelayed(runnable, delayInMilliseconds);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
