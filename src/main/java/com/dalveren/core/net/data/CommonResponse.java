/*
 * Result holder returned by the response converters, carrying a status code, a message and typed
 * data; the converters use -1 for failures they detect themselves.
 */
package com.dalveren.core.net.data;

import androidx.annotation.NonNull;

public class CommonResponse<D> {

    public int code;
    public String message;
    public D data;

    public CommonResponse(int code, String message, D data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public D getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    @NonNull
    public String toString() {
        // The data is printed as ****, so logging a response does not expose its payload.
        return "CommonResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=****" +
                '}';
    }
}
