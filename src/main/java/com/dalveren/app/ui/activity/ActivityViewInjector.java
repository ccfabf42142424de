package com.dalveren.app.ui.activity;

import com.dalveren.app.tracking.trackingv3.PageTracker;

import dagger.MembersInjector;

public final class ActivityViewInjector implements MembersInjector<ActivityView> {
    /**
     * Assigns the PageTracker to tracker.
     */
    public static void injectTracker(ActivityView object, PageTracker pageTracker) {
        object.tracker = pageTracker;
    }
}
