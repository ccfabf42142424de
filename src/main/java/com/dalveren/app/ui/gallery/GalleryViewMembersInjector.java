package com.dalveren.app.ui.gallery;

import android.app.Activity;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;

/**
 * Each setter writes one injected field of GalleryView directly, without null checks. Method names
 * differ from some field names: setActionBar fills actionBarHolder.
 */
public final class GalleryViewMembersInjector {
    /** Members injection for {@link GalleryView#actionBarHolder}. */
    public static void setActionBar(GalleryView instance, ActionBar actionBar) {
        instance.actionBarHolder = actionBar;
    }

    /** Members injection for {@link GalleryView#activity}. */
    public static void setActivity(GalleryView instance, Activity activity) {
        instance.activity = activity;
    }

    /** Members injection for {@link GalleryView#tracker}. */
    public static void setTracker(GalleryView instance, UiEventBusHelper tracker) {
        instance.tracker = tracker;
    }

    /** Members injection for {@link GalleryView#settings}. */
    public static void setSettings(GalleryView instance, Navigator settings) {
        instance.settings = settings;
    }

    /** Members injection for {@link GalleryView#presenter}. */
    public static void setPresenter(GalleryView instance, GalleryPresenter presenter) {
        // The presenter set here is what initViews attaches the view to and what save and restore
        // delegate to.
        instance.presenter = presenter;
    }

    /** Members injection for {@link GalleryView#lifecycleHelper}. */
    public static void setLifecycleHelper(GalleryView instance, ViewLifecycleObserver lifecycleHelper) {
        instance.lifecycleHelper = lifecycleHelper;
    }

    /** Members injection for {@link GalleryView#userInfo}. */
    public static void setUserInfo(GalleryView instance, UserInfo userInfo) {
        instance.userInfo = userInfo;
    }
}
