package com.dalveren.sz.endpoint.dialtest.task;

import com.dalveren.sz.szthreadkit.ThreadKit;

/**
 * DownloadTask run on a worker thread: start() returns at once and the speed arrives through the
 * callback.
 */
public class HttpDownloadTask extends DownloadTask {

    public void setCallback(SpeedCallback callback) {
        setListener(callback);
    }

    public void start() {
        ThreadKit.getExecutor().execute(this::download);
    }
}
