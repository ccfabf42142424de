package com.dalveren.okretrofit;

/**
 * A request that ended with an HTTP error code and no other cause.
 */
public class HttpException extends RuntimeException {
    public final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
