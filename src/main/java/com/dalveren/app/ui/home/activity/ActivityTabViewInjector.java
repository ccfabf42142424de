package com.dalveren.app.ui.home.activity;

import android.app.Activity;

import com.dalveren.app.activity.lifecycle.LifecycleRegistrar;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;

/**
 * Static setters for ActivityTabView's injected fields. Each writes one field as given.
 */
public final class ActivityTabViewInjector {

    public static void injectAdapter(ActivityTabView instance, ImpressionActivityAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(ActivityTabView instance, ActivityPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The progress overlay is kept in scrollHelper.
     */
    public static void injectProgress(ActivityTabView instance, LoadingOverlay progress) {
        instance.scrollHelper = progress;
    }

    public static void injectNavigator(ActivityTabView instance, Navigator navigator) {
        instance.router = navigator;
    }

    public static void injectActivity(ActivityTabView instance, Activity activity) {
        instance.activity = activity;
    }

    /**
     * The lifecycle observer is kept in presenterBinder, which attaches the presenter.
     */
    public static void injectViewLifecycleObserver(ActivityTabView instance, ViewLifecycleObserver observer) {
        instance.presenterBinder = observer;
    }

    public static void injectActivityCounter(ActivityTabView instance, ActivityCounter activityCounter) {
        instance.activityCounter = activityCounter;
    }

    public static void injectPageTracker(ActivityTabView instance, PageTracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectLifecycleRegistrar(ActivityTabView instance, LifecycleRegistrar lifecycleRegistrar) {
        instance.lifecycleRegistry = lifecycleRegistrar;
    }
}
