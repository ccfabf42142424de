/*
 * Handles hotfix updates that include the shared "common" bundle, which are resolved by restarting
 * the whole app. onHasHotfixBundleUpdate must run first: it records whether "common" is pending
 * and shows the loading overlay. onHotfixBundleDownloaded acts only when that flag is set, and
 * after 2 seconds on the UI thread either restarts the app or shows the React error view. Each
 * callback returns true when it consumed the event.
 */
package com.dalveren.app.react.hotfix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableMap;
import com.dalveren.app.AppStrings;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.react.ReactBaseView;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.ToastHelper;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.util.task.TaskManager;

public class RNHotfixCommonBundleProcessor {

    private static final String TAG = "RNHotfixCommonBundleProcessor";

    @NonNull
    private final LoadingOverlay loadingView;
    @NonNull
    private final ReactBaseView reactBaseView;
    private boolean hasCommonBundleNeedHotfix;
    private boolean hotfixing;

    public RNHotfixCommonBundleProcessor(@NonNull LoadingOverlay loadingView, @NonNull ReactBaseView reactBaseView) {
        this.loadingView = loadingView;
        this.reactBaseView = reactBaseView;
    }

    private void runHotfixAction(boolean commonBundleDownloaded) {
        TaskManager.postDelayedOnUIThread(() -> {
            doHotfixAction(commonBundleDownloaded);
        }, 2000L);
    }

    /**
     * Either branch clears hotfixing and hides the overlay that was shown when the update was
     * announced.
     */
    private void doHotfixAction(boolean commonBundleDownloaded) {
        if (commonBundleDownloaded) {
            ToastHelper.showToastResMessage(AppStrings.HOTFIX_RESTART_TIP);
            ShopeeApplication.restartApp(false);
        } else {
            reactBaseView.showReactErrorView();
        }
        hotfixing = false;
        loadingView.hide();
    }

    public boolean isHotfixing() {
        return hotfixing;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean onHasHotfixBundleUpdate(@NonNull ImmutableMap<String, Integer> bundleList,
            @Nullable ImmutableMap<String, ?> extraData) {
        // Each call overwrites the flag, so a later update without "common" turns off a pending
        // common hotfix.
        hasCommonBundleNeedHotfix = bundleList.containsKey("common");
        LogUtil.info(TAG, "onHasHotfixBundleUpdate: hasCommonBundleNeedHotfix=" + hasCommonBundleNeedHotfix);
        if (hasCommonBundleNeedHotfix) {
            hotfixing = true;
            loadingView.showMessageRes(AppStrings.HOTFIX_LOADING_TIP);
            return true;
        }
        return false;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean onHotfixBundleDownloaded(@NonNull ImmutableMap<String, Integer> bundleList,
            @Nullable ImmutableMap<String, ?> extraData) {
        if (hasCommonBundleNeedHotfix) {
            // This checks the downloaded list: an update of {common} followed by a download of
            // {home} gives false, so the error view appears instead of a restart.
            boolean commonBundleDownloaded = bundleList.containsKey("common");
            LogUtil.info(TAG, "onHotfixBundleDownloaded: commonBundleDownloaded=" + commonBundleDownloaded);
            runHotfixAction(commonBundleDownloaded);
            return true;
        }
        return false;
    }
}
