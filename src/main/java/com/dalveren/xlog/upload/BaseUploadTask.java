/*
 * Orders tasks in the scheduler's priority queue by priority first, then by the order in which
 * they were enqueued.
 */
package com.dalveren.xlog.upload;

import com.dalveren.xlog.interfaces.ITask;

public abstract class BaseUploadTask implements ITask {

  private TaskPriority taskPriority = TaskPriority.COMMON;
  private int taskOrder;

  @Override
  public int compareTo(ITask another) {
    TaskPriority mPriority = getTaskPriority();
    TaskPriority tPriority = another.getTaskPriority();
    // With equal priority, the lower order comes first. Otherwise the higher ordinal sorts first:
    // if this task has ordinal 0 and the other has 2, the result is 2 - 0 = 2 > 0, so this task
    // sorts after the other.
    return mPriority == tPriority ? getTaskOrder() - another.getTaskOrder() :
        tPriority.ordinal() - mPriority.ordinal();
  }

  @Override
  public int getTaskOrder() {
    return taskOrder;
  }

  @Override
  public TaskPriority getTaskPriority() {
    return taskPriority;
  }

  @Override
  public void setTaskOrder(int order) {
    taskOrder = order;
  }

  @Override
  public void setTaskPriority(TaskPriority priority) {
    taskPriority = priority;
  }
}
