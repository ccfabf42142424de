/*
 * Entry point for downloads: it builds a DownloadScheduler around a new CallbackDispatcher and
 * hands each request to it, returning the sequence number the scheduler assigns.
 */
package com.dalveren.filedownloader;

import androidx.annotation.NonNull;

import com.dalveren.filedownloader.core.CallbackDispatcher;
import com.dalveren.filedownloader.core.DownloadRequest;
import com.dalveren.filedownloader.core.DownloadScheduler;

import java.util.concurrent.Executor;

public class FileDownloader {

    public DownloadScheduler scheduler;

    public FileDownloader() {
        CallbackDispatcher dispatcher = new CallbackDispatcher();
        scheduler = new DownloadScheduler(dispatcher);
    }

    public FileDownloader(Executor executor) {
        // Chains to the default constructor first, so the default thread pool is still built; the
        // given executor then takes precedence over it in getExecutor.
        this();
        scheduler.setExecutor(executor);
    }

    /**
     * @param request 下载请求
     * @return request 的唯一序列号
     * @throws IllegalArgumentException Request 不能为空
     */
    public int enqueue(@NonNull DownloadRequest request) throws IllegalArgumentException {
        if (request == null) {
            throw new IllegalArgumentException("DownloadRequest cannot be null");
        }

        return scheduler.enqueue(request);
    }


}
