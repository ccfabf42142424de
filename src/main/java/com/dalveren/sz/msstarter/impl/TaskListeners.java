/*
 * No-op static bodies for TaskWrapperListener events, each taking the listener first. The provider
 * and TaskWrapper's fallback listener forward to them.
 */
package com.dalveren.sz.msstarter.impl;

public final class TaskListeners {
    public static void onScheduled(TaskWrapper.TaskWrapperListener _this, TaskWrapper taskWrapper) {}
    public static void onStarted(TaskWrapper.TaskWrapperListener _this, TaskWrapper taskWrapper) {}
    public static void onCompleted(TaskWrapper.TaskWrapperListener _this, TaskWrapper taskWrapper) {}
    public static void onFailed(TaskWrapper.TaskWrapperListener _this, TaskWrapper taskWrapper, Throwable e) {}
}
