/*
 * Receives one download's events: start with the target file path, byte progress, success or a
 * failure reason, then finish.
 */
package com.dalveren.offlinepackage.download;

public interface DownloadCallback {
    void onSuccess(String path, String filePath);

    void onStart(String packagePath);

    void onProgress(long downloadSize, long totalSize);

    void onFail(String reason);

    void onFinish();
}
