package com.dalveren.app.ui.common;

import com.dalveren.app.tracking.ActionTracker;

import dagger.b;

public final class TrackerInjector implements b<CommonView> {

    /**
     * Writes the field directly, so instance must not be null.
     */
    public static void injectTracker(CommonView instance, ActionTracker tracker) {
        instance.tracker = tracker;
    }
}
