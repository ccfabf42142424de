package com.dalveren.okretrofit.adapters.rxjava2;

import com.dalveren.okretrofit.ApiResponse;

/**
 * Error an Observable of a service method emits for a non-2xx response.
 */
public class HttpException extends com.dalveren.okretrofit.HttpException {
    public final transient ApiResponse<?> response;

    public HttpException(ApiResponse<?> response) {
        super(response.code(), response.message());
        this.response = response;
    }

    public ApiResponse<?> response() {
        return response;
    }
}
