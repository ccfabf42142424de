/*
 * Contract through which DefaultHttpCall reports a call: beforeExecute first, then fail or
 * success. ReporterFactory supplies the reporters.
 */
package com.dalveren.sz.szhttp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Request;

public interface HttpReporter {
    void beforeExecute(@NonNull Request request, @Nullable String extra);

    void fail(int http_code, int oms_code, int clientErrorCode, String err_msg, String extra);

    void success();

    interface ReporterFactory {
        HttpReporter create();
    }
}
