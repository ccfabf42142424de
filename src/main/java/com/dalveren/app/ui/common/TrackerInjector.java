/*
 * A Dagger members injector that assigns an ActionTracker to a CommonView's tracker field.
 * injectMembers fetches a tracker from the provider on each call and passes it to the static
 * injectTracker, which callers can also use directly.
 */
package com.dalveren.app.ui.common;

import com.dalveren.app.tracking.ActionTracker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TrackerInjector implements MembersInjector<CommonView> {

    private final Provider<ActionTracker> trackerProvider;

    public TrackerInjector(Provider<ActionTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(CommonView instance) {
        injectTracker(instance, trackerProvider.get());
    }

    public static void injectTracker(CommonView instance, ActionTracker tracker) {
        instance.tracker = tracker;
    }
}
