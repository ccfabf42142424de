package com.dalveren.sdk.util;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Helper to schedule tasks in background
 */
public class TaskScheduler {

    /**
     * One shared thread runs every task in due order, so a slow task delays all later ones.
     */
    public static ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Schedule task with particular delay
     *
     * @param task      to be executed
     * @param millisecond delay in milliseconds
     */
    public static void scheduleDelayed(final Runnable task, long millisecond) {

        executor.schedule(new Runnable() {
            @Override
            public void run() {

                // Without this catch the exception would sit unread in the returned future and
                // never be logged. Errors are not caught.
                try {
                    task.run();
                } catch (Exception e) {
                    Log.w("Acme SDK", e);
                }
            }
        }, millisecond, TimeUnit.MILLISECONDS);
    }
}
