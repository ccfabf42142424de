/*
 * Provides a LifecycleRegistrar through ActivityModule.activityLifecycle. That method returns null
 * for an activity that is not a BaseActivity, so resolving this binding for such an activity makes
 * provideActivityLifecycle throw NullPointerException.
 */
package com.dalveren.app.activity;

import com.dalveren.app.activity.lifecycle.LifecycleRegistrar;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LifecycleFactory implements Provider<LifecycleRegistrar> {
    public final ActivityModule module;

    public LifecycleFactory(ActivityModule module) {
        this.module = module;
    }

    public static LifecycleFactory create(ActivityModule module) {
        return new LifecycleFactory(module);
    }

    public static LifecycleRegistrar provideActivityLifecycle(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.activityLifecycle(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LifecycleRegistrar get() {
        return provideActivityLifecycle(module);
    }
}
