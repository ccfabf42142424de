package com.dalveren.react.sdk.util.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or on the background pool of the React layer.
 */
public final class TaskManager {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService HEAVY_EXECUTOR = Executors.newFixedThreadPool(2);

    private TaskManager() {
    }

    public static void postOnUIThread(Runnable runnable) {
        UI_HANDLER.post(runnable);
    }

    public static void postDelayedOnUIThread(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    public static void postOnHeavyThread(Runnable runnable) {
        HEAVY_EXECUTOR.execute(runnable);
    }
}
