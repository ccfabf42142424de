package com.dalveren.ccms.net.model;

public abstract class BaseResponse2 {

    public final int code;
    public final String message;

    public BaseResponse2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    public final int getCode() {
        return code;
    }

    /**
     * Only code 200 counts as success. Any other code, even another 2xx, fails.
     */
    public final boolean isSuccess() {
        return code == 200;
    }
}
