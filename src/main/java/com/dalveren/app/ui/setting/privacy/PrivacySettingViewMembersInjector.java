/*
 * Static setters that place injected dependencies onto PrivacySettingView's public fields, one
 * field per method, with no null checks. setupViews reads appConfig, regionConfig,
 * rnConfigProvider, viewBinder, presenter and userSettingsStore, and showLoading and hideLoading
 * use progressView, so these fields must be assigned before the layout is inflated.
 */
package com.dalveren.app.ui.setting.privacy;

import android.app.Activity;

import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.react.modules.app.data.RNConfigProvider;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.ViewLifecycleObserver;

public final class PrivacySettingViewMembersInjector {
    public static void injectActivity(PrivacySettingView privacySettingView, Activity activity) {
        privacySettingView.activity = activity;
    }

    public static void injectAppConfig(PrivacySettingView privacySettingView, FeatureToggleManager featureToggleManager) {
        privacySettingView.appConfig = featureToggleManager;
    }

    /**
     * The LoginStore goes into userSettingsStore, which supplies the data saver cell's initial
     * state and receives its click writes.
     */
    public static void injectUserSettings(PrivacySettingView privacySettingView, LoginStore loginStore) {
        privacySettingView.userSettingsStore = loginStore;
    }

    public static void injectPresenter(PrivacySettingView privacySettingView, PrivacyPresenter privacyPresenter) {
        privacySettingView.presenter = privacyPresenter;
    }

    /**
     * Stored as progressView, the overlay that showLoading and hideLoading show and hide.
     */
    public static void injectLoadingView(PrivacySettingView privacySettingView, LoadingOverlay loadingOverlay) {
        privacySettingView.progressView = loadingOverlay;
    }

    public static void injectRnConfigProvider(PrivacySettingView privacySettingView, RNConfigProvider rNConfigProvider) {
        privacySettingView.rnConfigProvider = rNConfigProvider;
    }

    public static void injectViewBinder(PrivacySettingView privacySettingView, ViewLifecycleObserver viewLifecycleObserver) {
        privacySettingView.viewBinder = viewLifecycleObserver;
    }

    /**
     * Supplies hideTimeline, which setupViews consults only when neither feature key is enabled.
     */
    public static void injectRegionConfig(PrivacySettingView privacySettingView, RegionConfig regionConfig2) {
        privacySettingView.regionConfig = regionConfig2;
    }
}
