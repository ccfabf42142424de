/*
 * Decorator that forwards every lifecycle callback of a wrapped RNCallback to the UI thread via
 * TaskManager.postOnUIThread. The wrapped code therefore runs there, whichever thread
 * RNEventManager reports on. RNEventManager applies this wrapper to listeners that implement
 * MainThreadListener.
 */
package com.dalveren.core.rnnative;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.dalveren.react.sdk.util.task.TaskManager;

public class MainThreadCallback extends RNCallback {

    public final RNCallback delegate;

    public MainThreadCallback(@NonNull RNCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public long getTimeoutMillis() {
        // Returned directly instead of posted, because RNEventManager reads it synchronously to
        // schedule the timeout.
        return delegate.getTimeoutMillis();
    }

    @Override
    public void onStart() {
        TaskManager.postOnUIThread(delegate::onStart);
    }

    private void dispatchSuccess(JsonElement data) {
        delegate.onSuccess(data);
    }

    @Override
    public void onSuccess(@NonNull JsonElement data) {
        TaskManager.postOnUIThread(() -> dispatchSuccess(data));
    }

    private void dispatchError(Throwable throwable) {
        delegate.onError(throwable);
    }

    @Override
    public void onError(Throwable throwable) {
        TaskManager.postOnUIThread(() -> dispatchError(throwable));
    }

    @Override
    public void onTimeout() {
        TaskManager.postOnUIThread(delegate::onTimeout);
    }

    @Override
    public void onCancel() {
        TaskManager.postOnUIThread(delegate::onCancel);
    }

    @Override
    public void onComplete() {
        TaskManager.postOnUIThread(delegate::onComplete);

    }
}
