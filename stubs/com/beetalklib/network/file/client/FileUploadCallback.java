package com.beetalklib.network.file.client;

/**
 * Stand-in for the beetalklib file client's upload callback (no registry serves the library).
 */
public interface FileUploadCallback {

    void onProgress(int progress, int total);

    void onFinish();

    void onError(int errorCode);
}
