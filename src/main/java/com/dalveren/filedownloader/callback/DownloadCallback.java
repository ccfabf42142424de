package com.dalveren.filedownloader.callback;

import com.dalveren.filedownloader.core.DownloadRequest;

/**
 * 下载回调接口
 */

public interface DownloadCallback {

    /**
     * 下载成功
     */
    void onComplete(DownloadRequest request);

    /**
     * 下载失败
     */
    void onError(DownloadRequest request, int errorCode, String errorMessage);

    /**
     * 下载进度
     */
    void onProgress(DownloadRequest request, long bytesDownloaded, long bytesTotal, int progress);
}
