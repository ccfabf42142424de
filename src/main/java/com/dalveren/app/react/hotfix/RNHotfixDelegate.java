/*
 * Decides how one React page, named by bundleName, recovers from a hotfix. Each callback first
 * offers the event to an RNHotfixCommonBundleProcessor, which takes over when the shared "common"
 * bundle is involved. Otherwise an update notice for this page sets needHotfix and shows the
 * loading overlay. The later download waits one second on the UI thread, then either restarts from
 * the splash activity or shows the React error view.
 */
package com.dalveren.app.react.hotfix;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.common.collect.ImmutableMap;
import com.dalveren.app.AppStrings;
import com.dalveren.app.react.ReactBaseView;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.ToastHelper;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.packagemanager.update.hotfix.IHotfixBundleStatusListener;
import com.dalveren.react.sdk.util.task.TaskManager;
import com.dalveren.util.ActivityUtils;

public class RNHotfixDelegate implements IHotfixBundleStatusListener {

    private static final String TAG = "RNHotfixBundleListener";

    @NonNull
    private final String bundleName;
    @NonNull
    private final ReactBaseView reactBaseView;
    @NonNull
    private final RNHotfixCommonBundleProcessor commonBundleProcessor;
    private final LoadingOverlay loadingView;
    /**
     * Set only by update notices that this class handles itself; download events are ignored while
     * it is false.
     */
    private boolean needHotfix;
    private boolean hotfixing;

    public RNHotfixDelegate(@NonNull String bundleName, @NonNull ReactBaseView reactBaseView, LoadingOverlay loadingView) {
        LogUtil.info(TAG, "RNHotfixDelegate: bundleName=" + bundleName);
        this.bundleName = bundleName;
        this.reactBaseView = reactBaseView;
        this.loadingView = loadingView;
        this.commonBundleProcessor = new RNHotfixCommonBundleProcessor(loadingView, reactBaseView);
    }

    private void runDelayedHotfix(ImmutableMap imbundles) {
        TaskManager.postDelayedOnUIThread(() -> {
            doHotfixAction((ImmutableMap<String, Integer>) imbundles);
        }, 1000L);
    }

    private void doHotfixAction(@NonNull ImmutableMap<String, Integer> imbundles) {
        // Checks the downloaded list for this page's bundle: with bundleName "home", a download of
        // {home, cart} restarts, while {cart} alone shows the error view.
        boolean needReStartRN = imbundles.containsKey(bundleName);
        LogUtil.infoFormatted(TAG, "doHotfixAction: bundleName=%s, needReStartRN=%b", bundleName,
                needReStartRN);
        if (needReStartRN) {
            // Runs before jumpHome, so the SDK receives the downloaded bundle map ahead of the
            // restart.
            ReactSDK.INSTANCE.forceUseSpecifiedVersionPlugin(imbundles);
            jumpHome();
        } else {
            openErrorView();
        }
        hotfixing = false;
        loadingView.hide();
    }

    private void jumpHome() {
        LogUtil.info(TAG, "jumpHome: bundleName=" + bundleName);
        Context context = reactBaseView.getContext();
        // Without a context no intent can be built, so the toast and restart are skipped; the
        // caller still clears hotfixing and hides the overlay.
        if (context == null) {
            return;
        }

        ToastHelper.showToastResMessage(AppStrings.HOTFIX_RESTART_TIP);
        Class cls = ARouter.getInstance().navigation(ISplashActivity.class).getTargetActivity();
        final Intent home = new Intent(context, cls);
        // NEW_TASK together with CLEAR_TASK drops the existing activity stack, so the splash
        // activity starts a fresh task; the start waits a further second after the toast.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        TaskManager.postDelayedOnUIThread(() -> {
            ActivityUtils.safeStart(context, home);
        }, 1000L);
    }

    private void openErrorView() {
        LogUtil.info(TAG, "openErrorView: bundleName=" + bundleName);
        reactBaseView.showReactErrorView();
    }

    public boolean isHotfixing() {
        // True while either this delegate or the common-bundle processor is between an update
        // notice and its delayed action.
        return commonBundleProcessor.isHotfixing() || hotfixing;
    }

    @Override
    public void onHasHotfixBundleUpdate(@NonNull ImmutableMap<String, Integer> imBundles, @Nullable ImmutableMap<String, ?> imExtras) {
        // A common-bundle update takes precedence; when the processor consumes it, needHotfix
        // keeps its previous value.
        if (commonBundleProcessor.onHasHotfixBundleUpdate(imBundles, imExtras)) {
            return;
        }
        needHotfix = imBundles.containsKey(bundleName);
        LogUtil.infoFormatted(TAG, "onHasHotfixBundleUpdate: bundleName=%s, needHotfix=%b", bundleName, needHotfix);
        if (needHotfix) {
            hotfixing = true;
            loadingView.showMessageRes(AppStrings.HOTFIX_LOADING_TIP);
        }
    }

    @Override
    public void onHotfixBundleDownloaded(@NonNull ImmutableMap<String, Integer> imBundles, @Nullable ImmutableMap<String, ?> imExtras) {
        if (commonBundleProcessor.onHotfixBundleDownloaded(imBundles, imExtras)) {
            return;
        }

        if (!needHotfix) {
            return;
        }

        runDelayedHotfix(imBundles);
    }
}
