package com.dalveren.threadpool;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared pools. The business executor (IO tasks) and the report and log executors can
 * be replaced by the host; COMPUTE tasks run on a fixed pool of one thread per core.
 */
public final class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private volatile Executor executor = Executors.newCachedThreadPool();
    private final ExecutorService computeExecutor =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    private volatile Executor reportExecutor = Executors.newSingleThreadExecutor();
    private volatile Executor logExecutor = Executors.newSingleThreadExecutor();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public void setReportExecutor(Executor reportExecutor) {
        this.reportExecutor = reportExecutor;
    }

    public void setLogExecutor(Executor logExecutor) {
        this.logExecutor = logExecutor;
    }

    public Executor getReportExecutor() {
        return reportExecutor;
    }

    public Executor getLogExecutor() {
        return logExecutor;
    }

    public Executor getExecutor(ThreadPoolType type) {
        return type == ThreadPoolType.COMPUTE ? computeExecutor : executor;
    }
}
