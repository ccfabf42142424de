/*
 * Base for response models holding a status code and message. isSuccess treats only code 200 as
 * success, so other 2xx codes count as failures.
 */
package com.dalveren.ccms.net.model;

public abstract class BaseResponse {

    public final int code;
    public final String message;

    public BaseResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    public final int getCode() {
        return code;
    }

    public final boolean isSuccess() {
        return code == 200;
    }
}
