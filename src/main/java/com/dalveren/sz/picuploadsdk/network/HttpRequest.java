package com.dalveren.sz.picuploadsdk.network;

import com.dalveren.sz.picuploadsdk.callback.ProgressCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * One upload HTTP request: method, URL, headers and body bytes, the slice it carries and a
 * listener for the bytes sent.
 */
public class HttpRequest {
    public int sliceIndex;
    private String method = "POST";
    private String url;
    private Map<String, String> headers = new HashMap<>();
    private byte[] body;
    private ProgressCallback<HttpRequest> progressCallback;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers != null ? headers : new HashMap<>();
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setProgressCallback(ProgressCallback<HttpRequest> progressCallback) {
        this.progressCallback = progressCallback;
    }

    /** The progress listener of this request. */
    public ProgressCallback<HttpRequest> getListener() {
        return progressCallback;
    }
}
