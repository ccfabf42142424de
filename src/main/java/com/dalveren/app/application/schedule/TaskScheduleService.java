/*
 * Declares the scheduling contract used across the app. Tasks are grouped by ScheduleType, and a
 * whole group can be paused, restored or yielded, while work is submitted as one-off runs, delayed
 * runs, or through threads and executors handed out per group. The key-based methods,
 * serialExecute and acquireOrderedExecutorService, take a string key and no ScheduleType, so their
 * ordering applies among callbacks sharing that key. Idle tasks form a separate queue gated by a
 * flag: idleTask adds to it, setIdle controls when it may run, and cancelIdleTask or
 * cancelAllIdleTasks remove entries. Most entry points take a task name next to the callback.
 */
package com.dalveren.app.application.schedule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Since Java 14, yield is a restricted identifier, so the yield method here can only be called
 * with a qualifier such as service.yield(type), never as a bare yield(type).
 */
public interface TaskScheduleService {
    /**
     * Pause all threads of the type so that these tasks won't be executed.
     *
     * @param scheduleType the type of the group.
     */
    void pause(ScheduleType scheduleType);

    /**
     * Restore all threads of the type so that these tasks can be executed again.
     *
     * @param scheduleType the type of the group.
     */
    void restore(ScheduleType scheduleType);

    /**
     * Yield the current executing thread if it belongs to the given type.
     *
     * @param scheduleType the type of the group.
     */
    void yield(ScheduleType scheduleType);

    /**
     * Execute a one-off task. Name it via the {@code taskName} argument.
     *
     * @param scheduleType the type of the group.
     * @param taskName the name of the task.
     * @param block the callback.
     */
    void execute(ScheduleType scheduleType,
                 String taskName,
                 Runnable block);

    /**
     * The callback will be executed serially with other callbacks with the same task key.
     *
     * @param key the task key.
     * @param taskName the name of the task.
     * @param block the callback.
     */
    void serialExecute(String key, String taskName, Runnable block);

    /**
     * The callback will be executed serially with other callbacks with the same task key.
     *
     * @param key the task key.
     * @param block the callback.
     */
    void serialExecute(String key, Runnable block);

    /**
     * Returns a Thread for the given group and named task carrying the block; whether it is
     * already started is left to the implementation, so callers should check before calling start.
     */
    Thread acquireNewThread(ScheduleType scheduleType,
                            String taskName,
                            Runnable block);

    /**
     * Acquire an executor service for starting your tasks.
     *
     * @param scheduleType the associated type.
     * @param taskName the name of the acquiring task.
     * @return the executor service.
     */
    ExecutorService acquireExecutorService(ScheduleType scheduleType,
                                           String taskName);

    /**
     * Acquire an executor for starting your tasks.
     * The task will be executed by the thread that associate with the same key in sequence only.
     *
     * @param name the key for acquiring the associated scheduled executor.
     * @param schedulingTaskName the name of the scheduling task.
     * @return the executor service.
     */
    ExecutorService acquireOrderedExecutorService(String name,
                                                  String schedulingTaskName);

    /**
     * Acquire a scheduled executor service for submitting scheduled tasks.
     *
     * @param scheduleType the associated type.
     * @param taskName the name of the acquiring task.
     * @return the scheduled executor.
     */
    ScheduledExecutorService acquireScheduledExecutorService(ScheduleType scheduleType,
                                                             String taskName);

    /**
     * Schedule a callback with target schedule type.
     * The callback will be executed after the given delay.
     *
     * @param scheduleType the type of the callback for acquiring scheduled executor.
     * @param taskName the name of the submitting task.
     * @param delay the given duration.
     * @param block the callback.
     * @return the grant to cancel the task.
     */
    ScheduledFuture<?> schedule(ScheduleType scheduleType,
                                String taskName,
                                long delay,
                                Runnable block);

    /**
     * Takes no delay argument, so when the block runs is left to the implementation; like the
     * delayed overload it returns a ScheduledFuture, which is the handle for cancelling it.
     */
    ScheduledFuture<?> schedule(ScheduleType scheduleType,
                                String taskName,
                                Runnable block);

    /**
     * Put a block as an idle task.
     * The idle task will be executed when the idle flag is set to {@code true}.
     * The idle flag can be set by {@link #setIdle}.
     *
     * @param taskName the name of the task.
     * @param block the callback as the task.
     */
    void idleTask(String taskName, Runnable block);

    /**
     * cancel an existing idle task
     *
     * @param taskName the name of the task.
     * @param block the existing task
     */
    boolean cancelIdleTask(String taskName, Runnable block);

    /**
     * Set the idle flag.
     * The idle task will be scheduled when the flag is true.
     *
     * @param isIdle the flag.
     */
    void setIdle(boolean isIdle);

    /**
     * Reads back the flag written by setIdle, the same flag that decides whether tasks queued
     * through idleTask are scheduled.
     */
    boolean isIdle();

    /**
     * Purge all idle tasks.
     */
    void cancelAllIdleTasks();

    /**
     * Takes no ScheduleType, so unlike pause it names no single group.
     */
    void pauseAll();

    /**
     * Takes no ScheduleType, so unlike restore and resume it names no single group.
     */
    void resumeAll();

    /**
     * Takes the same group argument as pause and restore.
     */
    void resume(ScheduleType scheduleType);
}
