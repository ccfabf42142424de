/*
 * Runs a task and logs instead of throwing when it fails, so a failing background task cannot
 * crash the thread it runs on.
 */
package com.dalveren.sz.mediasdk.mediautils.utils;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

public class SafeRunnableWrapper implements Runnable {
    private static final String TAG = "SafeRunnableWrapper";

    private final Runnable task;

    public SafeRunnableWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task == null) {
            return;
        }
        try {
            task.run();
        } catch (Throwable t) {
            Logger.error(TAG, "task failed", t);
        }
    }
}
