/*
 * Runs delayed tasks on one shared background thread. Callers reach it through getInstance(),
 * which creates the instance on first use and returns the same one afterwards.
 */
package com.ixtefen.network;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * This class helps to schedule delayed tasks on a single background thread.
 */
public class DelayedTaskScheduler {

    public ScheduledExecutorService executor;

    public static DelayedTaskScheduler instance;

    public static DelayedTaskScheduler getInstance() {
        if (instance == null) {
            instance = new DelayedTaskScheduler();
        }
        return instance;
    }

    public DelayedTaskScheduler() {
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * The delay is in milliseconds. Tasks run one at a time on the single thread, so a slow task
     * pushes back later ones. The returned Future can cancel the task before it runs.
     */
    public Future schedule(Runnable runnable, int delayInMilis) {
        return executor.schedule(runnable, delayInMilis, TimeUnit.MILLISECONDS);
    }

}
