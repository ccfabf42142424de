package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * A bare integer status answer.
 */
public class SimpleResponse extends JsonModel {

    private final int status;

    public SimpleResponse(int status) {
        this.status = status;
    }

    public static SimpleResponse with(int status) {
        return new SimpleResponse(status);
    }

    public int getStatus() {
        return status;
    }
}
