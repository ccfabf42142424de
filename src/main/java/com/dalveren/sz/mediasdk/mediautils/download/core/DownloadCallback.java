/*
 * Events of one download call of a DownloadClient, by the request's uuid; called on the client's
 * worker thread.
 */
package com.dalveren.sz.mediasdk.mediautils.download.core;

public interface DownloadCallback {
    void onStart(String uuid);

    void onPause(String uuid, long currentBytes, long totalBytes);

    void onProgress(String uuid, long currentBytes, long totalBytes);

    void onCompleted(String uuid, long totalBytes);

    void onCancel(String uuid, long currentBytes, long totalBytes);

    void onError(String uuid, long currentBytes, long totalBytes, Exception e);
}
