/*
 * Base for file cleanup strategies. Each strategy carries the trigger type it responds to and
 * implements clean and cleanRecursively as Kotlin suspend functions.
 */
package com.dalveren.apm.filecache.service.clean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class CleanStrategy {
    public final TriggerType trigger;

    public CleanStrategy(TriggerType trigger) {
        this.trigger = trigger;
    }

    public final TriggerType getTrigger() {
        return trigger;
    }


    /**
     * In suspend-function form, the result is either returned directly or COROUTINE_SUSPENDED is
     * returned and completion is reported through the continuation.
     */
    public abstract Object clean(String path, boolean force, Continuation<? super Unit> continuation);

    public abstract Object cleanRecursively(String path, boolean force, Continuation<? super Unit> continuation);
}
