/*
 * Holds everything HttpPost reads to build a POST: URL, headers, a JSON body with its class, form
 * and file maps, and upload parts. The only constructor fills the URL, headers, form map and a
 * one-element upload list. The body, bodyClass and fileParams stay null unless their public fields
 * are set directly.
 */
package com.dalveren.network.http.post;

import com.dalveren.network.base.interfaces.RequestParams;
import com.dalveren.network.http.pb3.UploadPart;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PostParams<T> implements RequestParams {

    public String url;
    public Map<String, String> headers;
    public T body;
    public Map<String, Object> formParams;
    public Map<String, Object> fileParams;
    public Class<T> bodyClass;
    public List<UploadPart> uploadParts;

    public PostParams(String url, Map<String, String> headers, Map<String, ?> formParams, UploadPart part) {
        this.url = url;
        this.headers = headers;
        // The unchecked cast keeps the caller's map object itself rather than a copy.
        @SuppressWarnings("unchecked") Map<String, Object> form = (Map<String, Object>) formParams;
        this.formParams = form;
        // The singleton list is immutable and always has size one, so parameters built by this
        // constructor take the upload-part path in HttpPost's multipart mode.
        this.uploadParts = Collections.singletonList(part);
    }

    public List<UploadPart> getUploadParts() {
        return uploadParts;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public T getBody() {
        return body;
    }

    public Map<String, Object> getFormParams() {
        return formParams;
    }

    public Map<String, Object> getFileParams() {
        return fileParams;
    }

    public Class<T> getBodyClass() {
        return bodyClass;
    }

    public String getUrl() {
        return url;
    }
}
