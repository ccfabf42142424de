package com.dalveren.xlog.network.exception;

/**
 * Failure of a log service request: negative codes are local (see ResponseDataHandleCallBack),
 * others come from the server.
 */
public class HttpException extends Exception {

    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "HttpException{code=" + code + ", msg=" + getMessage() + "}";
    }
}
