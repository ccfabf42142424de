/*
 * Base for startup tasks with priority 1; subclasses can still override getPriority.
 */
package com.dalveren.app.application.task;

public abstract class PriorityOneTask extends PriorityBaseTask {
    @Override
    public int getPriority() {
        return 1;
    }
}
