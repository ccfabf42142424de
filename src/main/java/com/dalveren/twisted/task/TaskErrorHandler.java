package com.dalveren.twisted.task;

/**
 * Receives the Throwable when a task fails to execute.
 */
public interface TaskErrorHandler {

    /**
     * Invoked if task fail to execute.
     * @param error throwable.
     */
    void onError(Throwable error);
}
