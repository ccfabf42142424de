/*
 * Serves ActivityModule.getActivity() as a Provider<Activity>. Each get() goes through
 * provideActivity, which returns the module's stored activity and throws NullPointerException only
 * when that activity is null. It hands out the same object as ContextFactory.
 */
package com.dalveren.app.activity;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ActivityFactory implements Provider<Activity> {

    public final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    public static ActivityFactory create(ActivityModule module) {
        return new ActivityFactory(module);
    }

    public static Activity provideActivity(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.getActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }
}
