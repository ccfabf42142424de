package com.dalveren.threadpool;

import java.util.concurrent.Callable;

/**
 * A plain Runnable as a pool task; its result is always null.
 */
public final class PoolRunnable<T> implements Callable<T> {
    private final Runnable runnable;

    public PoolRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public T call() {
        runnable.run();
        return null;
    }
}
