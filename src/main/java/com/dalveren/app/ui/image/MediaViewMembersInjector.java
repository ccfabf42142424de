package com.dalveren.app.ui.image;

import android.app.Activity;

import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.util.ViewLifecycleObserver;

/**
 * Sets MediaView's injected fields.
 */
public final class MediaViewMembersInjector {

    private MediaViewMembersInjector() {
    }

    public static void injectPresenter(MediaView instance, SearchPreviewPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectLifecycleHelper(MediaView instance, ViewLifecycleObserver lifecycleHelper) {
        instance.lifecycleHelper = lifecycleHelper;
        instance.attachHelper = lifecycleHelper;
    }

    public static void injectActivity(MediaView instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectUiStatusStore(MediaView instance, UiStatusStore uiStatusStore) {
        instance.uiStatusStore = uiStatusStore;
    }

    public static void injectTracker(MediaView instance, PageTracker tracker) {
        instance.tracker = tracker;
    }
}
