package com.dalveren.xlog.interfaces;

import com.dalveren.xlog.upload.TaskPriority;

/**
 * A queued upload job; the smallest in compareTo order is run first.
 */
public interface ITask extends Runnable, Comparable<ITask> {
    String getTaskId();

    int getTaskOrder();

    void setTaskOrder(int order);

    TaskPriority getTaskPriority();

    void setTaskPriority(TaskPriority priority);
}
