/*
 * Assigns a LoginStore and an ActionTracker to a DeepLinkHelper's store and tracker fields after
 * it is built; injectStore and injectTracker only forward to the longer-named methods.
 */
package com.dalveren.app.util;

import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.tracking.ActionTracker;


/**
 * Sets DeepLinkHelper fields after construction. ComponentProviderFactory.get calls both
 * methods.
 */
public final class SecondaryFieldInjector {
    public static void injectLoginStore(DeepLinkHelper componentProvider, LoginStore loginStore) {
        // No null check: a null argument clears the field, and a second call overwrites the first.
        componentProvider.store = loginStore;
    }

    public static void injectActionTracker(DeepLinkHelper componentProvider, ActionTracker actionTracker) {
        componentProvider.tracker = actionTracker;
    }

    public static void injectStore(DeepLinkHelper componentProvider, LoginStore loginStore) {
        injectLoginStore(componentProvider, loginStore);
    }

    public static void injectTracker(DeepLinkHelper componentProvider, ActionTracker actionTracker) {
        injectActionTracker(componentProvider, actionTracker);
    }
}
