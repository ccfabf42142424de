package com.dalveren.react.sdk.multi;

import androidx.annotation.Nullable;

import com.dalveren.react.sdk.util.task.TaskManager;

/**
 * Tells a bundle loader listener, on the main thread, how loading goes; a null listener is
 * skipped.
 */
public final class LoadResultNotifier {

    private LoadResultNotifier() {
    }

    public static void notifyBegin(@Nullable MultiBundleLoader.BundleLoaderListener listener) {
        if (listener != null) TaskManager.runOnUIThread(listener::onBeginLoading);
    }

    public static void notifyEnd(@Nullable MultiBundleLoader.BundleLoaderListener listener) {
        if (listener != null) TaskManager.runOnUIThread(listener::onEndLoading);
    }

    public static void notifyRender(@Nullable MultiBundleLoader.BundleLoaderListener listener) {
        if (listener != null) TaskManager.runOnUIThread(listener::onRender);
    }

    public static void notifyFirstLoad(@Nullable MultiBundleLoader.BundleLoaderListener listener) {
        if (listener != null) TaskManager.runOnUIThread(listener::onFirstLoad);
    }

    public static void notifyError(@Nullable MultiBundleLoader.BundleLoaderListener listener) {
        if (listener != null) TaskManager.runOnUIThread(listener::onUIError);
    }
}
