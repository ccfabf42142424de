package com.dalveren.app.ui.base;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.domain.interactor.ClearNotificationInteractor;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;

/**
 * Fills the BaseActivity members of BetterBaseActivity and of the action activities built on
 * BaseActivity (FilePreviewActivity).
 */
public final class BetterBaseActivity_MembersInjector {

    private BetterBaseActivity_MembersInjector() {
    }

    public static void injectActionTracker(BaseActivity instance, ActionTracker value) {
        BaseActivity_MembersInjector.injectMActionTracker(instance, value);
    }

    public static void injectAlertBar(BaseActivity instance, AlertBar value) {
        BaseActivity_MembersInjector.injectMAlertBar(instance, value);
    }

    public static void injectClearNotificationInteractor(BaseActivity instance, ClearNotificationInteractor value) {
        BaseActivity_MembersInjector.injectMClearNotificationInteractor(instance, value);
    }

    public static void injectDataEventBus(BaseActivity instance, EventBusWrapper value) {
        BaseActivity_MembersInjector.injectMEventBus(instance, value);
    }

    public static void injectLifeCycleManager(BaseActivity instance, LifecycleDispatcher value) {
        BaseActivity_MembersInjector.injectMLifeCycleManager(instance, value);
    }

    public static void injectLoadingOverlay(BaseActivity instance, LoadingOverlay value) {
        BaseActivity_MembersInjector.injectMProgress(instance, value);
    }

    public static void injectLoginStore(BaseActivity instance, LoginStore value) {
        BaseActivity_MembersInjector.injectMLoginStore(instance, value);
    }

    public static void injectNavigator(BaseActivity instance, Navigator value) {
        BaseActivity_MembersInjector.injectMNavigator(instance, value);
    }

    public static void injectPageTracker(BaseActivity instance, PageTracker value) {
        BaseActivity_MembersInjector.injectMBiTrackerV3(instance, value);
    }

    public static void injectTracker(BaseActivity instance, Tracker value) {
        BaseActivity_MembersInjector.injectMTracker(instance, value);
    }

    public static void injectUiEventBus(BaseActivity instance, UiEventBusHelper value) {
        BaseActivity_MembersInjector.injectMUIEventBus(instance, value);
    }

    public static void injectUserInfo(BaseActivity instance, UserInfo value) {
        BaseActivity_MembersInjector.injectMUser(instance, value);
    }
}
