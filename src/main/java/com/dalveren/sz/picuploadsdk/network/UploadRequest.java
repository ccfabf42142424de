package com.dalveren.sz.picuploadsdk.network;

import com.dalveren.sz.picuploadsdk.callback.ProgressCallback;
import com.dalveren.sz.picuploadsdk.callback.ResultCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Binds an HttpRequest to the client that sends it, the result callback, the progress listener and
 * the task handle, and builds the OkHttp request with a body that reports progress.
 */
public class UploadRequest<T> {
    private static final int PROGRESS_CHUNK = 8 * 1024;

    private final OkHttpClient client;
    private final HttpRequest request;
    private ResultCallback<HttpRequest, T> callback;
    private ProgressCallback<HttpRequest> listener;
    private TaskHandle taskHandle;

    public UploadRequest(OkHttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public void setCallback(ResultCallback<HttpRequest, T> callback) {
        this.callback = callback;
    }

    public ResultCallback<HttpRequest, T> getCallback() {
        return callback;
    }

    public void setListener(ProgressCallback<HttpRequest> listener) {
        this.listener = listener;
    }

    public void setTaskHandle(TaskHandle taskHandle) {
        this.taskHandle = taskHandle;
    }

    public TaskHandle getTaskHandle() {
        return taskHandle;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public HttpRequest getRequest() {
        return request;
    }

    public Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        String contentType = null;
        for (java.util.Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            if (header.getKey() == null || header.getValue() == null) {
                continue;
            }
            if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                contentType = header.getValue();
            }
            builder.header(header.getKey(), header.getValue());
        }
        byte[] data = request.getBody() != null ? request.getBody() : new byte[0];
        RequestBody body = "GET".equalsIgnoreCase(request.getMethod()) ? null
                : new ProgressBody(contentType == null ? null : MediaType.parse(contentType), data);
        return builder.method(request.getMethod(), body).build();
    }

    private final class ProgressBody extends RequestBody {
        private final MediaType type;
        private final byte[] data;

        ProgressBody(MediaType type, byte[] data) {
            this.type = type;
            this.data = data;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return data.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            int offset = 0;
            while (offset < data.length) {
                int count = Math.min(PROGRESS_CHUNK, data.length - offset);
                sink.write(data, offset, count);
                offset += count;
                if (listener != null) {
                    listener.onProgress(request, offset, data.length);
                }
            }
        }
    }
}
