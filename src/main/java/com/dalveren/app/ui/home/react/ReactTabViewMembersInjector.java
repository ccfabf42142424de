/*
 * Static setters that store injected dependencies into a ReactTabView's fields, one dependency per
 * method. Each one plainly overwrites its field, so calling it again replaces the earlier value,
 * and a null instance throws a NullPointerException on the assignment.
 */
package com.dalveren.app.ui.home.react;

import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.tracking.firebase.ReactPerformanceTracker;
import com.dalveren.app.ui.common.LoadingOverlay;


public final class ReactTabViewMembersInjector {

    public static void injectFirebaseTracker(ReactTabView instance,
        ReactPerformanceTracker reactPerformanceTracker) {
        instance.reactPerformanceTracker = reactPerformanceTracker;
    }

    public static void injectStore(ReactTabView instance, LoginStore loginStore) {
        instance.loginStore = loginStore;
    }

    public static void injectUiHelper(ReactTabView instance,
        LoadingOverlay loadingOverlay) {
        instance.loadingOverlay = loadingOverlay;
    }

    public static void injectReactApplication(ReactTabView instance,
        IReactApplication reactApplication) {
        instance.reactApplication = reactApplication;
    }

    public static void injectReactService(ReactTabView instance, ReactBundleConfig config) {
        instance.reactBundleConfig = config;
    }

}
