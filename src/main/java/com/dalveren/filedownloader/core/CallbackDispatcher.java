/*
 * Forwards completion, error and progress events to the callback attached to each request, and
 * drops the event when no callback is set. The calls run directly on whichever thread invokes the
 * dispatch method.
 */
package com.dalveren.filedownloader.core;

public class CallbackDispatcher {

    public void dispatchComplete(DownloadRequest request) {
        if (request.getCallback() != null) {
            request.getCallback().onComplete(request);
        }
    }


    public void dispatchError(DownloadRequest request,int errorCode, String errorMessage) {
        if (request.getCallback() != null) {
            request.getCallback().onError(request, errorCode, errorMessage);
        }
    }

    public void dispatchProgress(DownloadRequest request, long bytesDownloaded, long totalBytes, int progress) {
        if (request.getCallback() != null) {
            request.getCallback().onProgress(request, bytesDownloaded, totalBytes, progress);
        }
    }
}
