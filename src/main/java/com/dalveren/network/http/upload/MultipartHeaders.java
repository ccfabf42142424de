package com.dalveren.network.http.upload;

import java.util.Map;

import okhttp3.Headers;

/**
 * Headers of one file part of a multipart/form-data body: the Content-Disposition naming the form
 * field and file, then the part's own extra headers.
 */
public final class MultipartHeaders {

    private MultipartHeaders() {
    }

    public static Headers create(String fieldName, String fileName, Map<String, String> extraHeaders) {
        Headers.Builder builder = new Headers.Builder()
                .add("Content-Disposition", "form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"");
        if (extraHeaders != null) {
            for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
                builder.add(header.getKey(), header.getValue());
            }
        }
        return builder.build();
    }
}
