package com.dalveren.xlog.upload;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.xlog.LogHelper;
import com.dalveren.xlog.storage.UploadTaskStorage;
import com.dalveren.xlog.storage.entity.UploadTaskEntity;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds upload tasks until their time window is due, then hands them to TaskScheduler.
 */
public class UploadManager {

    private List<LogUploadTask> tasks = new ArrayList<>();

    private static final class SingletonHolder {
        private static final UploadManager INSTANCE = new UploadManager();

        private static UploadManager getInstance() {
            return INSTANCE;
        }
    }

    public static UploadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Add the task into the pool
     *
     * @param task UploadTask
     */
    public synchronized void addTask(LogUploadTask task) {
        if (task == null) {
            return;
        }
        // Duplicates are found through equals. The storage write runs on the worker pool, so it
        // may finish after this method returns.
        if (!tasks.contains(task)) {
            // Persist the entity before keeping the task in memory
            persistEntity(task.getEntity());
            tasks.add(task);
        }
    }

    /**
     * Returning false removes the idle handler after its first run.
     */
    private boolean trimOnIdle() {
        this.trimTasks();
        return false;
    }

    /**
     * Config ids of the most recent delayed rechecks. Only the last one of each kind is
     * remembered.
     */
    private int lastStartConfigId, lastEndConfigId;

    private Handler handler;

    private int logLevel;


    private void persistEntity(final UploadTaskEntity entity) {
        if (entity == null) {
            return;
        }
        ExecutorManager.getInstance().getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                UploadTaskStorage.getInstance(LogHelper.getInstance().getApplication()).saveTask(entity);
            }
        });
    }

    /**
     * Trim its tasks for initialisation
     *
     * @param context context to register the memory callbacks on
     * @param logLevel the Xlog level restored after a task has ended
     */
    @MainThread
    public void init(Context context, int logLevel) {
        // Must run on the main thread, because the idle handler is added to the calling thread's
        // queue. logLevel is restored after each task is enqueued.
        this.logLevel = logLevel;
        context.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                trimTasks();
            }

            @Override
            public void onConfigurationChanged(@NonNull Configuration p1) {

            }

            @Override
            public void onLowMemory() {

            }
        });
        Looper.myQueue().addIdleHandler(() -> trimOnIdle());
    }

    /**
     * Trim its tasks
     */
    public synchronized void trimTasks() {
        // Called by the strategies, on memory trims, on the first main-thread idle, and by delayed
        // rechecks at task start and end times.
        int taskAdded = 0;
        long currentTime = System.currentTimeMillis();
        if (tasks != null) {
            for (int i = 0; i < tasks.size(); i++) {
                LogUploadTask task = tasks.get(i);
                if (task != null) {
                    UploadTaskEntity entity = task.getEntity();
                    if (entity != null) {
                        // The task starts more than 20 seconds from now: check again at its start time
                        boolean needDelay = currentTime < entity.getStartTime() && Math.abs(entity.getStartTime() - currentTime) > 20 * 1000;
                        // For example, a start 30 s away posts a recheck in 30 s, while a start 15
                        // s away counts as already started.
                        if (needDelay) {
                            if (lastStartConfigId != entity.getConfigId()) {
                                lastStartConfigId = entity.getConfigId();
                                if (handler == null) {
                                    handler = new Handler(Looper.getMainLooper());
                                }
                                // A recheck is not posted again when the same config id comes up
                                // twice in a row.
                                handler.postDelayed(this::trimTasks, entity.getStartTime() - currentTime);
                            }
                        } else {
                            // Change Xlog Level to the task level temporary
                            Log.setLogLevel(entity.getLogLevel());
                        }
                        // The task ends more than 5 seconds from now: check again at its end time, otherwise execute it and change back the log level
                        boolean shouldExecute = currentTime < entity.getEndTime() && Math.abs(entity.getEndTime() - currentTime) > 5 * 1000;
                        // For example, an end time 3 s away, or one already passed, enqueues the
                        // task now.
                        if (shouldExecute) {
                            if (lastEndConfigId != entity.getConfigId()) {
                                lastEndConfigId = entity.getConfigId();
                                if (handler == null) {
                                    handler = new Handler(Looper.getMainLooper());
                                }
                                handler.postDelayed(this::trimTasks, entity.getEndTime() - currentTime);
                            }
                        } else {
                            // execute the task
                            TaskScheduler.getInstance().enqueue(task);
                            tasks.remove(task);
                            i--;
                            taskAdded++;
                            // Change back the Log Level to the original value
                            Log.setLogLevel(logLevel);
                        }
                    }
                }
            }
        }
        // Workers are only started when something was enqueued, and start() does nothing while
        // already started.
        if (taskAdded != 0) {
            TaskScheduler.getInstance().start();
        }
    }
}
