package com.dalveren.shopeetracker.interfaces;

import com.dalveren.shopeetracker.utils.Logger;

/**
 * Wraps tracker background work so an exception is reported instead of killing the executor
 * thread (or silently cancelling a periodic task).
 */
public final class RunnableWrapper {

    private RunnableWrapper() {
    }

    public static Runnable wrap(Runnable runnable) {
        return () -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                Logger.error(t);
            }
        };
    }
}
