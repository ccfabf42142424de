/*
 * Base for startup tasks whose priority is fixed at 2 unless a subclass overrides it.
 */
package com.dalveren.app.application.task;

public abstract class PriorityTwoTask extends PriorityBaseTask {
    @Override
    public int getPriority() {
        return 2;
    }
}
