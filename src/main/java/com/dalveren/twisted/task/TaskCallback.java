package com.dalveren.twisted.task;

/**
 * Task callback.
 */
public interface TaskCallback<T>{

    /**
     * Invoked with the task result.
     */
    void onResult(TaskResult2<T> result);
}
