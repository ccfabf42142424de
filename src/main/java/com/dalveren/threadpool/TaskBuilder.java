package com.dalveren.threadpool;

import java.util.concurrent.Callable;

/**
 * One task for a shared pool: execute() submits it to the pool of its type (IO unless set). A
 * task's exception goes to the error handler when one is set; a rejected submission reaches the
 * caller.
 */
public final class TaskBuilder<T> {

    public interface ErrorHandler {
        void onError(Throwable error);
    }

    private ThreadPoolType poolType = ThreadPoolType.IO;
    private Callable<T> task;
    private ErrorHandler onError;

    public TaskBuilder<T> setPoolType(ThreadPoolType poolType) {
        this.poolType = poolType;
        return this;
    }

    public TaskBuilder<T> setTask(Callable<T> task) {
        this.task = task;
        return this;
    }

    public TaskBuilder<T> setOnError(ErrorHandler onError) {
        this.onError = onError;
        return this;
    }

    public void execute() {
        final Callable<T> work = task;
        final ErrorHandler handler = onError;
        ThreadPoolManager.getInstance().getExecutor(poolType).execute(() -> {
            try {
                work.call();
            } catch (Throwable t) {
                if (handler == null) {
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                handler.onError(t);
            }
        });
    }
}
