package com.dalveren.okretrofit;

/**
 * The typed outcome of a call: HTTP code, message and the parsed body.
 */
public class ApiResponse<T> {
    public final int code;
    public final String message;
    public final T body;

    public ApiResponse(int code, String message, T body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
