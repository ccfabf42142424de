package com.dalveren.sz.picuploadsdk.callback;

/**
 * Bytes of a request body sent so far.
 */
public interface ProgressCallback<Request> {

    void onProgress(Request request, long currentSize, long totalSize);
}
