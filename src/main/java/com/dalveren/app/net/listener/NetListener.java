package com.dalveren.app.net.listener;

import androidx.annotation.NonNull;

import com.dalveren.core.net.CommonHttpListener;

/**
 * A request listener that hands the caller the parsed payload, or the error code and message.
 */
public abstract class NetListener<T> extends CommonHttpListener<T> {

    public abstract void onReallySuccess(@NonNull T data);

    public abstract void onReallyError(int code, String message);

    @Override
    public void onSuccessData(@NonNull T data) {
        onReallySuccess(data);
    }

    @Override
    public void onErrorResult(int code, String errorMsg) {
        onReallyError(code, errorMsg);
    }
}
