package com.dalveren.xlog.network.response;

/**
 * Envelope of every log service response: {"code": .., "msg": .., "data": ..}.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
