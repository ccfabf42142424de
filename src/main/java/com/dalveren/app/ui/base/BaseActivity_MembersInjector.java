/*
 * Static setters that assign injected services, trackers, stores and UI helpers to the fields of a
 * BaseActivity, one field per method. None of them validates its argument or depends on another,
 * so they may run in any order. A later call replaces the earlier value. The fields are written
 * directly, so they must stay reachable from this package for these assignments to compile.
 */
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


public final class BaseActivity_MembersInjector {
    /**
     * ActionTracker and Tracker, set further down, fill two separate fields, and neither replaces
     * the other.
     */
    public static void injectMActionTracker(BaseActivity instance, ActionTracker actionTracker) {
        instance.mActionTracker = actionTracker;
    }

    public static void injectMAlertBar(BaseActivity instance, AlertBar alertBar) {
        instance.mAlertBar = alertBar;
    }

    /**
     * The field named mBiTrackerV3 holds a PageTracker.
     */
    public static void injectMBiTrackerV3(BaseActivity instance, PageTracker pageTracker) {
        instance.mBiTrackerV3 = pageTracker;
    }

    public static void injectMClearNotificationInteractor(BaseActivity instance, ClearNotificationInteractor clearNotificationInteractor) {
        instance.mClearNotificationInteractor = clearNotificationInteractor;
    }

    public static void injectMEventBus(BaseActivity instance, EventBusWrapper eventBusWrapper) {
        instance.mEventBus = eventBusWrapper;
    }

    /**
     * The field named mLifeCycleManager holds a LifecycleDispatcher.
     */
    public static void injectMLifeCycleManager(BaseActivity instance, LifecycleDispatcher lifecycleDispatcher) {
        instance.mLifeCycleManager = lifecycleDispatcher;
    }

    public static void injectMLoginStore(BaseActivity instance, LoginStore loginStore) {
        instance.mLoginStore = loginStore;
    }

    public static void injectMNavigator(BaseActivity instance, Navigator navigator) {
        instance.mNavigator = navigator;
    }

    /**
     * The field named mProgress holds a LoadingOverlay.
     */
    public static void injectMProgress(BaseActivity instance, LoadingOverlay loadingOverlay) {
        instance.mProgress = loadingOverlay;
    }

    public static void injectMTracker(BaseActivity instance, Tracker tracker) {
        instance.mTracker = tracker;
    }

    public static void injectMUIEventBus(BaseActivity instance, UiEventBusHelper uiEventBusHelper) {
        instance.mUIEventBus = uiEventBusHelper;
    }

    public static void injectMUser(BaseActivity instance, UserInfo userInfo) {
        instance.mUser = userInfo;
    }
}
