package com.dalveren.network.task;

/**
 * Runs short tasks off the main thread, one after another, on the light-task thread of
 * TaskHandlers.
 */
public final class TaskExecutor {

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        TaskHandlers.getHandler(1).post(task);
    }
}
