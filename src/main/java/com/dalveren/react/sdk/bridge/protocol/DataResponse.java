package com.dalveren.react.sdk.bridge.protocol;

import androidx.annotation.Nullable;

import com.dalveren.navigator.JsonModel;

/**
 * The result handed back to a script: error 0 with data on success, a non-zero error with a
 * message (or data) otherwise.
 */
public class DataResponse<T> extends JsonModel {

    public static final int ERROR_CODE_SUCCESS = 0;
    public static final int ERROR_CODE_FAIL = 1;

    private final int error;
    @Nullable
    private final String errorMsg;
    @Nullable
    private final T data;

    public DataResponse(int error, @Nullable String errorMsg, @Nullable T data) {
        this.error = error;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public static <T> DataResponse<T> success() {
        return new DataResponse<>(ERROR_CODE_SUCCESS, null, null);
    }

    public static <T> DataResponse<T> success(@Nullable T data) {
        return new DataResponse<>(ERROR_CODE_SUCCESS, null, data);
    }

    public static <T> DataResponse<T> error() {
        return new DataResponse<>(ERROR_CODE_FAIL, null, null);
    }

    public static <T> DataResponse<T> error(@Nullable String message) {
        return new DataResponse<>(ERROR_CODE_FAIL, message, null);
    }

    public static <T> DataResponse<T> error(int code, @Nullable String message) {
        return new DataResponse<>(code, message, null);
    }

    public static <T> DataResponse<T> error(int code, @Nullable T data) {
        return new DataResponse<>(code, null, data);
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

    public boolean isSuccess() {
        return error == ERROR_CODE_SUCCESS;
    }

    /** The JSON text of this response. */
    @Override
    public String toString() {
        return toJson();
    }
}
