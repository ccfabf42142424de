package com.dalveren.app.ui.home;

import com.dalveren.addon.permissions.PermissionHelper;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.tracking.TrackerFactory;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.util.LocalSettings;
import com.dalveren.app.util.NetworkHelper;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.navigator.Navigator;

import dagger.b;

/**
 * Static setters that each assign one HomeActivity field with no null check. Each field is set
 * only when its setter is called.
 */
public final class HomeActivityMembersInjector implements b<HomeActivity> {
    public static void injectTracker(HomeActivity instance, TrackerFactory tracker) {
        instance.trackerFactory = tracker;
    }

    public static void injectActivityTracker(HomeActivity instance, ActivityTracker tracker) {
        instance.activityTracker = tracker;
    }

    public static void injectNavigator(HomeActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectTrackingV3(HomeActivity instance, PageTracker tracker) {
        instance.biTracker = tracker;
    }

    /**
     * The LocalSettings instance is stored in homeRouter, so code reading homeRouter gets this
     * object.
     */
    public static void injectLocalSettings(HomeActivity instance, LocalSettings settings) {
        instance.homeRouter = settings;
    }

    public static void injectUserStore(HomeActivity instance, LoginStore userStore) {
        instance.userStore = userStore;
    }

    /**
     * This Navigator type is com.dalveren.app.util.Navigator, not com.dalveren.navigator.Navigator. It
     * is stored in userSessionHelper.
     */
    public static void injectCommonUtils(HomeActivity instance, com.dalveren.app.util.Navigator commonUtils) {
        instance.userSessionHelper = commonUtils;
    }

    public static void injectPermissionHelper(HomeActivity instance, PermissionHelper permissionHelper) {
        instance.permissionHandler = permissionHelper;
    }

    public static void injectNetworkHelper(HomeActivity instance, NetworkHelper networkHelper) {
        // The NetworkHelper is stored in deepLinkHelper.
        instance.deepLinkHelper = networkHelper;
    }

    public static void injectCommonHelper(HomeActivity instance, UiEventBusHelper commonHelper) {
        // The UiEventBusHelper is stored in searchHelper.
        instance.searchHelper = commonHelper;
    }
}
