package com.dalveren.app.data.viewmodel;

/**
 * Where a notification's redirect came from: the push task id and the user it concerns.
 */
public class RedirectParameters {

    private final int taskId;
    private final long userId;

    public RedirectParameters(int taskId, long userId) {
        this.taskId = taskId;
        this.userId = userId;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "RedirectParameters{taskId=" + taskId + ", userId=" + userId + "}";
    }
}
