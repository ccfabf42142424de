package com.dalveren.twisted.task;

/**
 * Receives the task's result data when it succeeds.
 */
public interface TaskSuccessHandler<T> {

    /**
     * Invoked if task execute success.
     * @param data result data.
     */
    void onSuccess(T data);
}
