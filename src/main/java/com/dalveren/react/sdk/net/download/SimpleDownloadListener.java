package com.dalveren.react.sdk.net.download;

/**
 * A DownloadListener that ignores every callback, for callers that want only some of them.
 */
public class SimpleDownloadListener implements DownloadListener {

    @Override
    public void onStart(String filePath) {
    }

    @Override
    public void onProgress(long currentLength, long fileSize) {
    }

    @Override
    public void onSuccess(String saveFileParent, String filePath) {
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onFinish() {
    }
}
