/*
 * Hands out an ActivityTracker by asking the AppComponent held in module, so callers of get() and
 * direct users of the static helper both go through one path.
 */
package com.dalveren.app.application;

import com.dalveren.app.ui.base.ActivityTracker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityTrackerFactory implements Provider<ActivityTracker> {
    public final AppComponent module;

    public ActivityTrackerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ActivityTracker get() {
        return provideActivityTracker(module);
    }

    public static ActivityTrackerFactory create(AppComponent module) {
        return new ActivityTrackerFactory(module);
    }

    public static ActivityTracker provideActivityTracker(AppComponent instance) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
        // component returns null, so no caller ever receives null.
        return Preconditions.checkNotNull(instance.provideActivityTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
