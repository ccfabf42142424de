package com.dalveren.app.util;

import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.tracking.ActionTracker;

import dagger.b;

/**
 * Sets ComponentProvider fields after construction. ComponentProviderFactory.get calls both
 * methods.
 */
public final class SecondaryFieldInjector implements b<ComponentProvider> {
    public static void injectStore(ComponentProvider componentProvider, LoginStore loginStore) {
        componentProvider.store = loginStore;
    }

    public static void injectTracker(ComponentProvider componentProvider, ActionTracker actionTracker) {
        componentProvider.tracker = actionTracker;
    }
}
