package com.dalveren.react.sdk.packagemanager.update;

import androidx.annotation.MainThread;

/**
 * Told, on the main thread, how a check for bundle updates goes; each callback is optional.
 */
public interface CheckUpdateListener {

    @MainThread
    default void onStart() {
        CheckUpdateListenerDefaults.$default$onStart(this);
    }

    @MainThread
    default void onCheckRequestCompleted(UpdateAppData data) {
        CheckUpdateListenerDefaults.$default$onCheckRequestCompleted(this, data);
    }

    @MainThread
    default void onBundleReady(UpdateAppData.Business app) {
        CheckUpdateListenerDefaults.$default$onBundleReady(this, app);
    }

    @MainThread
    default void onSuccess() {
        CheckUpdateListenerDefaults.$default$onSuccess(this);
    }

    @MainThread
    default void onFail() {
        CheckUpdateListenerDefaults.$default$onFail(this);
    }

    @MainThread
    default void onFinish() {
        CheckUpdateListenerDefaults.$default$onFinish(this);
    }
}
