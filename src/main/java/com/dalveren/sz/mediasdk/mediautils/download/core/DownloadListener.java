/*
 * Events of one download task, called on the downloader's worker thread.
 */
package com.dalveren.sz.mediasdk.mediautils.download.core;

public interface DownloadListener {
    void onStart(String url);

    void onProgress(String url, long progress, long total);

    void onPause(String url, long progress, long total);

    void onCancel(String url, long progress, long total, Exception exception);

    void onCompleted(String url, long timeTaken);

    void onError(String url, long progress, long total, Exception exception);
}
