package com.dalveren.react.sdk.bridge.modules.ui.progress;

import androidx.annotation.Nullable;

import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.react.sdk.bridge.protocol.progress.ProgressRequest;

/**
 * Shows and hides the loading overlay of one page; the app gives the overlay.
 */
public abstract class ProgressHelper extends ReactBaseModuleHelper {

    protected final IReactHost reactHost;

    public ProgressHelper(IReactHost reactHost) {
        this.reactHost = reactHost;
    }

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void showLoading(@Nullable ProgressRequest config);
}
