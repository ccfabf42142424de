package com.dalveren.sz.livechatcontainer;

/**
 * Wraps a runnable and ignores any exception it throws.
 */
public final class SafeRunnable implements Runnable {
    public final Runnable task;

    @Override
    public final void run() {
        // Only Exception is caught; an Error still propagates out of run().
        try {
            this.task.run();
        } catch (Exception e) {
        }
    }

    public SafeRunnable(Runnable task) {
        this.task = task;
    }
}
