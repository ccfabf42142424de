/*
 * Base for startup tasks at priority 0 that also run on the main thread unless a subclass
 * overrides isOnMainThread.
 */
package com.dalveren.app.application.task;

public abstract class PriorityZeroTask extends PriorityBaseTask {
    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isOnMainThread() {
        return true;
    }
}
