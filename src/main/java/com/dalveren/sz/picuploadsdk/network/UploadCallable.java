package com.dalveren.sz.picuploadsdk.network;

import com.dalveren.sz.picuploadsdk.parser.ResponseParser;
import com.dalveren.sz.picuploadsdk.parser.UploadResult;

import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Sends one upload request, retrying up to maxRetry more times on network errors or non-2xx
 * replies, then parses the reply and hands it to the request's result callback.
 */
public class UploadCallable<T extends UploadResult> implements Callable<T> {
    private final HttpRequest httpRequest;
    private final ResponseParser<T> parser;
    private final UploadRequest<T> uploadRequest;
    private final int maxRetry;

    public UploadCallable(HttpRequest httpRequest, ResponseParser<T> parser, UploadRequest<T> uploadRequest, int maxRetry) {
        this.httpRequest = httpRequest;
        this.parser = parser;
        this.uploadRequest = uploadRequest;
        this.maxRetry = Math.max(0, maxRetry);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        TaskHandle handle = uploadRequest.getTaskHandle();
        T result = null;
        boolean success = false;
        for (int attempt = 0; attempt <= maxRetry && !success; attempt++) {
            if (handle != null && handle.isCanceled()) {
                result = (T) new UploadResult(-1, "canceled");
                break;
            }
            Call call = uploadRequest.getClient().newCall(uploadRequest.buildRequest());
            if (handle != null) {
                handle.setCall(call);
            }
            try (Response response = call.execute()) {
                result = parser.parser(response);
                success = response.isSuccessful();
            } catch (Exception e) {
                result = (T) new UploadResult(-1, String.valueOf(e.getMessage()));
            }
        }
        if (handle != null) {
            handle.setFinished(true);
        }
        if (uploadRequest.getCallback() != null) {
            if (success) {
                uploadRequest.getCallback().onSuccess(httpRequest, result);
            } else {
                uploadRequest.getCallback().onFailure(httpRequest, result);
            }
        }
        return result;
    }
}
