/*
 * Holds one static setter for each injected field of ActionBoxView. Each setter assigns the given
 * value straight to the public field, with no checks or copying. The presenter providers must be
 * set before ActionBoxView.initPresenter runs in its constructor, because that method resolves
 * them.
 */
package com.dalveren.app.ui.actionbox2;

import android.app.Activity;

import com.dalveren.app.activity.lifecycle.LifecycleRegistrar;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.actionbox2.presenter.ActionBoxController;
import com.dalveren.app.ui.actionbox2.presenter.SellerNotificationPresenter;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.NavigationHelper;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.navigator.Navigator;

import dagger.Lazy;

public final class ActionBoxViewMembersInjector {
    public static void setTrackingManager(ActionBoxView instance, ActionTracker trackingManager) {
        instance.trackingManager = trackingManager;
    }

    public static void setSettingConfigStore(ActionBoxView instance, SettingConfigStore settingConfigStore) {
        instance.settingConfigStore = settingConfigStore;
    }

    public static void setContentStore(ActionBoxView instance, ForbiddenZoneStore contentStore) {
        instance.contentStore = contentStore;
    }

    public static void setSessionManager(ActionBoxView instance, LoginSession sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void setActionBar(ActionBoxView instance, ActionBar actionBar) {
        instance.actionBar = actionBar;
    }

    /**
     * Resolved by initPresenter for any box type other than 4 or 24.
     */
    public static void setDefaultPresenterProvider(ActionBoxView instance, Lazy<ActionPresenter> defaultPresenterProvider) {
        instance.defaultPresenterProvider = defaultPresenterProvider;
    }

    /**
     * Both actionStore and notificationStore take an ActionIdListStore and are set separately.
     */
    public static void setActionStore(ActionBoxView instance, ActionIdListStore actionStore) {
        instance.actionStore = actionStore;
    }

    public static void setNotificationStore(ActionBoxView instance, ActionIdListStore notificationStore) {
        instance.notificationStore = notificationStore;
    }

    public static void setActionRequiredCounter(ActionBoxView instance, ActionRequiredCounter actionRequiredCounter) {
        instance.actionRequiredCounter = actionRequiredCounter;
    }

    public static void setActivity(ActionBoxView instance, Activity activity) {
        instance.activity = activity;
    }

    public static void setActivityCounter(ActionBoxView instance, ActivityCounter activityCounter) {
        instance.activityCounter = activityCounter;
    }

    public static void setLocalStore(ActionBoxView instance, ActivityIdStore localStore) {
        instance.localStore = localStore;
    }

    public static void setLifecycleHelper(ActionBoxView instance, LifecycleRegistrar lifecycleHelper) {
        instance.lifecycleHelper = lifecycleHelper;
    }

    public static void setNavigator(ActionBoxView instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The view uses this tracker for tab-shown, click, expand and impression logging.
     */
    public static void setTrackingV3Tracker(ActionBoxView instance, PageTracker trackingV3Tracker) {
        instance.trackingV3Tracker = trackingV3Tracker;
    }

    /**
     * Resolved for type 4 in non-client builds.
     */
    public static void setPresenterProvider(ActionBoxView instance, Lazy<ActionBoxController> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    /**
     * setupViews passes this to updateCartBadge, which reads the cart count without a null check.
     */
    public static void setMeCounter(ActionBoxView instance, MeCounter meCounter) {
        instance.meCounter = meCounter;
    }

    /**
     * The type here is the same-package ActionBoxPresenter, matching the field's declared type; it
     * is resolved for type 4 in client builds.
     */
    public static void setClientPresenterProvider(ActionBoxView instance, Lazy<ActionBoxPresenter> clientPresenterProvider) {
        instance.clientPresenterProvider = clientPresenterProvider;
    }

    public static void setHelperUtil(ActionBoxView instance, NavigationHelper helperUtil) {
        instance.helperUtil = helperUtil;
    }

    /**
     * Backs showLoading and hideLoading.
     */
    public static void setLoadingHelper(ActionBoxView instance, LoadingOverlay loadingHelper) {
        instance.loadingHelper = loadingHelper;
    }

    /**
     * setupViews attaches the chosen presenter to this before attaching the view.
     */
    public static void setPresenterAttacher(ActionBoxView instance, ViewLifecycleObserver presenterAttacher) {
        instance.presenterAttacher = presenterAttacher;
    }

    /**
     * Resolved by initPresenter for box type 24.
     */
    public static void setPresenterGroupProvider(ActionBoxView instance, Lazy<SellerNotificationPresenter> presenterGroupProvider) {
        instance.presenterGroupProvider = presenterGroupProvider;
    }

    public static void setUserInfo(ActionBoxView instance, UserInfo userInfo) {
        instance.userInfo = userInfo;
    }
}
