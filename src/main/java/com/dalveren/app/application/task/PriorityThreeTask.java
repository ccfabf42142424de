/*
 * Base for startup tasks whose priority is fixed at 3 unless a subclass overrides it.
 */
package com.dalveren.app.application.task;

public abstract class PriorityThreeTask extends PriorityBaseTask{
  @Override
  public int getPriority() {
    return 3;
  }
}
