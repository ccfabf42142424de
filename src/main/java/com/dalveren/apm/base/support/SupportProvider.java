/*
 * Holds a single static thread executor reachable through the singleton getter and a nested static
 * accessor; readySignal hands out that executor's ready deferred.
 */
package com.dalveren.apm.base.support;

import com.dalveren.apm.base.thread.ApmThreadExecutor;

public final class SupportProvider {

    public ApmThreadExecutor getExecutor() {
        return executor;
    }

    public static final SupportProvider instance = new SupportProvider();

    /**
     * Initialized when the class loads; every accessor here returns this one instance.
     */
    public static final ApmThreadExecutor executor = new ApmThreadExecutor();

    /** Completes when the executor has started. */
    public static kotlinx.coroutines.CompletableDeferred<kotlin.Unit> readySignal() {
        return executor.getReady();
    }

    public static final class ThreadSupport {
        public static ApmThreadExecutor executor() {
            return executor;
        }
    }


}
