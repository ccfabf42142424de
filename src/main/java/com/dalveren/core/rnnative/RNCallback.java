/*
 * Base listener for bundle requests. Start, success and complete are required, error, timeout and
 * cancel default to no-ops, and the timeout defaults to 30 seconds.
 */
package com.dalveren.core.rnnative;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;

/**
 * 默认：
 * onStart -> onSuccess|onError|onTimeout|onCancel -> onComplete
 */
public abstract class RNCallback {

    public long getTimeoutMillis() {
        return (long) 30 * 1000;
    }

    public abstract void onStart();

    public abstract void onSuccess(@NonNull JsonElement data);

    public void onError(Throwable throwable) {
    }

    public void onTimeout() {
    }

    public void onCancel() {
    }

    public abstract void onComplete();
}
