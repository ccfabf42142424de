/*
 * Dagger members injector for ActivityView that holds a PageTracker provider. On injectMembers it
 * takes one tracker from the provider and stores it in the view's tracker field. The static
 * injectTracker sets that field directly.
 */
package com.dalveren.app.ui.activity;

import com.dalveren.app.tracking.trackingv3.PageTracker;

import dagger.MembersInjector;

public final class ActivityViewInjector implements MembersInjector<ActivityView> {
    private final javax.inject.Provider<PageTracker> pageTrackerProvider;

    public ActivityViewInjector(javax.inject.Provider<PageTracker> pageTrackerProvider) {
        this.pageTrackerProvider = pageTrackerProvider;
    }

    @Override
    public void injectMembers(ActivityView instance) {
        injectTracker(instance, pageTrackerProvider.get());
    }

    public static void injectTracker(ActivityView object, PageTracker pageTracker) {
        object.tracker = pageTracker;
    }
}
