package com.dalveren.apm.dem.reporter.uploader.callback;

import com.dalveren.apm.dem.reporter.uploader.DemUploader;

import java.net.HttpURLConnection;

/**
 * Hooks an uploader calls around one request. A 2xx answer goes to onSuccess (by default passed
 * on to onResponse), any other to onFailure.
 */
public interface UploadCallback {

    /** Called once the connection is opened, before the body is written. */
    default void onConnectionReady(HttpURLConnection conn, DemUploader uploader) {
        beforeUpload(conn);
    }

    default void beforeUpload(HttpURLConnection conn) {
    }

    /** Called after the body is sent: dispatches on the response code. */
    default void afterUpload(HttpURLConnection conn, DemUploader uploader) {
        try {
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300) {
                onSuccess(conn);
            } else {
                onFailure(conn, uploader);
            }
        } catch (java.io.IOException e) {
            onFailure(conn, uploader);
        }
    }

    default void onSuccess(HttpURLConnection conn) {
        onResponse(conn);
    }

    default void onResponse(HttpURLConnection conn) {
    }

    default void onFailure(HttpURLConnection conn, DemUploader uploader) {
    }
}
