package com.dalveren.sz.szthreadkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 按用途划分的线程池：下载和后台任务。
 */
public final class ThreadPools {

    private static final ExecutorService DOWNLOAD = Executors.newFixedThreadPool(2, ThreadKit.factory("sz-download"));

    private ThreadPools() {
    }

    public static ExecutorService getDownloadExecutor() {
        return DOWNLOAD;
    }

    public static ExecutorService getWorkerExecutor() {
        return ThreadKit.getExecutor();
    }
}
