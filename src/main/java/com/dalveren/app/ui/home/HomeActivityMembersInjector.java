/*
 * Static setters that each copy one dependency into a field of a HomeActivity instance. The class
 * holds no state of its own. Each method writes a different field, so the calls can run in any
 * order relative to one another. A later call to the same method overwrites the earlier value. The
 * fields must be visible from this package for these assignments to compile.
 */
package com.dalveren.app.ui.home;

import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.util.DeepLinkHelper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.navigator.Navigator;


public final class HomeActivityMembersInjector {
    /**
     * The ActionTracker is stored in trackerFactory, so code that reads trackerFactory gets this
     * tracker.
     */
    public static void injectTracker(HomeActivity instance, ActionTracker tracker) {
        instance.trackerFactory = tracker;
    }

    public static void injectActivityTracker(HomeActivity instance, ActivityTracker tracker) {
        instance.activityTracker = tracker;
    }

    /**
     * This is the imported com.dalveren.navigator.Navigator, which goes into navigator; the util
     * Navigator taken by injectCommonUtils goes into a different field.
     */
    public static void injectNavigator(HomeActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * The PageTracker is stored in biTracker.
     */
    public static void injectTrackingV3(HomeActivity instance, PageTracker tracker) {
        instance.biTracker = tracker;
    }

    /**
     * The FeatureToggleManager instance is stored in homeRouter, so code reading homeRouter gets this
     * object.
     */
    public static void injectLocalSettings(HomeActivity instance, FeatureToggleManager settings) {
        instance.homeRouter = settings;
    }

    /**
     * The LoginStore goes into userStore under the same name.
     */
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

    /**
     * The PermissionManager is stored in permissionHandler.
     */
    public static void injectPermissionHelper(HomeActivity instance, PermissionManager permissionHelper) {
        instance.permissionHandler = permissionHelper;
    }

    public static void injectNetworkHelper(HomeActivity instance, DeepLinkHelper networkHelper) {
        // The DeepLinkHelper is stored in deepLinkHelper.
        instance.deepLinkHelper = networkHelper;
    }

    /**
     * The UiEventBusHelper is stored in searchHelper.
     */
    public static void injectCommonHelper(HomeActivity instance, UiEventBusHelper commonHelper) {
        instance.searchHelper = commonHelper;
    }
}
