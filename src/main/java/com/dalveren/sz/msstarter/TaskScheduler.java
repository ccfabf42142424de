/*
 * Front end for registering tasks and running them. Each call forwards to a TaskSchedulerProvider:
 * the no-argument constructor gets it from ProviderFactory, and the other constructor takes it
 * directly. With that default provider, tasks and a task runner must be given before start. Its
 * ResultCallback then receives per-task results and one final outcome. INSTANCE is one shared
 * scheduler of this kind.
 */
package com.dalveren.sz.msstarter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.dalveren.sz.msstarter.impl.ProviderFactory;

/**
 * 多任务调度器
 */
public class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    public final TaskSchedulerProvider provider;

    public ILogger logger = null;

    public static final String TAG = "TaskScheduler";
    /**
     * Formats only when a logger exists and accepts the level. Throwable entries in args are first
     * replaced by their stack trace text, so a %s prints the full trace.
     */
    public final void log(int lvl, String fmt, Object... args) {
        if (logger != null && logger.isLoggable(lvl)) {
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    if (args[i] instanceof Throwable) {
                        args[i] = Log.getStackTraceString((Throwable)args[i]);
                    }
                }
            }

            logger.log(lvl, TAG, fmt, args);
        }
    }

    @VisibleForTesting
    public TaskScheduler(TaskSchedulerProvider provider) {
        this.provider = provider;
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public TaskScheduler() {
        provider = ProviderFactory.create(TaskSchedulerProvider.class);
    }

    public TaskScheduler addTask(Task task) {
        provider.addTask(task);
        return this;
    }

    /**
     * Builds the task with ClassUtil.newInstance, matching args to a public constructor. Any
     * failure is logged at FATAL and rethrown wrapped in RuntimeException, and nothing is added.
     */
    public TaskScheduler addTask(@NonNull Class<? extends Task> clazz, @Nullable Object... args) {
        try {
            final Task task = ClassUtil.newInstance(clazz, args);
            return addTask(task);
        } catch (Exception e) {
            log(ILogger.FATAL, "无法创建对象：%s", e);
            throw new RuntimeException(e);
        }
    }

    public void start(ResultCallback callback) {
        provider.start(callback);
    }

    public TaskScheduler set(ITaskRunner runner) {
        provider.set(runner);
        return this;
    }

    /**
     * Kept here too, because log() on this class reads this field; the provider is given the
     * logger separately.
     */
    public TaskScheduler set(ILogger logger) {
        provider.set(logger);
        this.logger = logger;
        return this;
    }

    public TaskScheduler set(ITracingController controller) {
        provider.set(controller);
        return this;
    }

    public interface ResultCallback {
        void onTaskCompleted(Task task);

        void onTaskFailed(Task task, Throwable e);

        void onCompleted();

        void onFailed();

        void onCyclicDepend(CyclicDepsException e);
    }

    public boolean isCompleted(Class<?>... tasks) {
        return provider.isCompleted(tasks);
    }
}
