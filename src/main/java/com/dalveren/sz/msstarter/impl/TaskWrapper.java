/*
 * Runnable handed to a runner for one task; it tracks the task's progress in state and reports
 * each step to a listener. schedule() marks it dispatched, and run() marks it running and executes
 * the task. run() then ends in state 3 with either onTaskCompleted or onTaskFailed.
 */
package com.dalveren.sz.msstarter.impl;

import androidx.annotation.NonNull;

import com.dalveren.sz.msstarter.Task;

public class TaskWrapper implements Runnable {

    // 0: 就绪, 1: 已派发, 2: 执行中, 3: 已结束
    public int state;
    public final Task task;
    public final TaskWrapperListener listener;
    public TaskWrapper(@NonNull Task task, TaskWrapperListener listener) {
        this.task = task;
        // A null listener is replaced by one that forwards to the TaskListeners no-op bodies, so
        // the wrapper runs without reporting to anyone.
        if (listener == null) {
            this.listener = new TaskWrapperListener() {
                @Override
                public void onTaskScheduled(@NonNull TaskWrapper taskWrapper) {
                    TaskListeners.onScheduled(this, taskWrapper);
                }

                @Override
                public void onTaskCompleted(@NonNull TaskWrapper taskWrapper) {
                    TaskListeners.onCompleted(this, taskWrapper);
                }

                @Override
                public void onTaskFailed(@NonNull TaskWrapper taskWrapper, Throwable e) {
                    TaskListeners.onFailed(this, taskWrapper, e);
                }

                @Override
                public void onTaskStarted(@NonNull TaskWrapper taskWrapper) {
                    TaskListeners.onStarted(this, taskWrapper);
                }
            };
        } else {
            this.listener = listener;
        }
    }

    public interface TaskWrapperListener {
        // 任务被派发时回调
        void onTaskScheduled(@NonNull TaskWrapper taskWrapper);

        // 任务开始执行时回调
        void onTaskStarted(@NonNull TaskWrapper taskWrapper);

        // 任务执行成功
        void onTaskCompleted(@NonNull TaskWrapper taskWrapper);

        // 任务执行失败
        void onTaskFailed(@NonNull TaskWrapper taskWrapper, Throwable e);
    }

    public void schedule() {
        state = 1;
        listener.onTaskScheduled(this);
    }

    /**
     * Any Throwable from the task, Errors included, is reported as a failure and skips
     * onTaskCompleted. Success and failure both end in state 3, so only the listener call tells
     * them apart.
     */
    @Override
    public void run() {
        listener.onTaskStarted(this);
        try {
            state = 2;
            task.run();
        } catch (Throwable e) {
            state = 3;
            listener.onTaskFailed(this, e);
            return;
        }
        state = 3;
        listener.onTaskCompleted(this);
    }
}
