/*
 * Base for startup tasks that adds an integer priority to the starter's Task.
 */
package com.dalveren.app.application.task;

import com.dalveren.sz.msstarter.Task;

public abstract class PriorityBaseTask extends Task {
    public abstract int getPriority();
}
