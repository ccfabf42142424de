package com.dalveren.apm.base.api.net;

import androidx.annotation.NonNull;

import okhttp3.Response;

/**
 * A http result handler
 */
public interface HttpResultHandler {

    /**
     * handle a http result
     * @param response http response info
     * @param path http request path
     * @param cookieName cookie name in http request
     * @return processed response code
     */
    Integer handle(@NonNull Response response, @NonNull String path, @NonNull String cookieName);
}
