package com.dalveren.sz.livechatcontainer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs tasks one after another on a single background thread.
 */
public final class TaskRunner {

    public static final TaskRunner INSTANCE;
    public static final ScheduledExecutorService executor;

    /**
     * Queues the runnable; exceptions it throws are swallowed.
     *
     * @param runnable the task to run
     */
    public final void execute(Runnable runnable) {
        // A single thread keeps tasks in submission order, and wrapping keeps a thrown Exception
        // from reaching the executor.
        executor.execute(new SafeRunnable(runnable));
    }

    static {
        INSTANCE = new TaskRunner();
        executor = Executors.newSingleThreadScheduledExecutor();
    }
}
