package com.dalveren.react.sdk.net.download;

/**
 * Callbacks of one download: start with the target path, progress, then success (the folder and
 * the file) or failure, then finish.
 */
public interface DownloadListener {

    void onStart(String filePath);

    void onProgress(long currentLength, long fileSize);

    void onSuccess(String saveFileParent, String filePath);

    void onFail(String message);

    void onFinish();
}
