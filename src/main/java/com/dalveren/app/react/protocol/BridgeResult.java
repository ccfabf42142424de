package com.dalveren.app.react.protocol;

import androidx.annotation.Nullable;

import com.dalveren.navigator.JsonModel;

/**
 * The answer of an app bridge call: error 0 with optional data on success, an error code (1 when
 * none is given) and message otherwise. toString gives the JSON text handed to scripts.
 */
public class BridgeResult<T> extends JsonModel {

    private final int error;
    @Nullable
    private final String errorMsg;
    @Nullable
    private final T data;

    private BridgeResult(int error, @Nullable String errorMsg, @Nullable T data) {
        this.error = error;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public static <T> BridgeResult<T> success() {
        return new BridgeResult<>(0, null, null);
    }

    public static <T> BridgeResult<T> success(@Nullable T data) {
        return new BridgeResult<>(0, null, data);
    }

    public static BridgeResult<Object> fail() {
        return new BridgeResult<>(1, null, null);
    }

    public static BridgeResult<Object> fail(int error) {
        return new BridgeResult<>(error, null, null);
    }

    public static BridgeResult<Object> fail(int error, @Nullable String errorMsg) {
        return new BridgeResult<>(error, errorMsg, null);
    }

    public int getError() {
        return error;
    }

    @Nullable
    public String getErrorMsg() {
        return errorMsg;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
