package com.dalveren.sz.mediasdk.util.videoupload;

/** Result of an upload or request: the result with its upload info / trace id, or an error. */
public interface UploadCallback {
    void onSuccess(Object result, String traceId);

    void onError(int errorCode, String msg);
}
