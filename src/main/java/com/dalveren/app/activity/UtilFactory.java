/*
 * Provides the module's ViewLifecycleObserver. For a module built from a BaseActivity this is the
 * activity itself, and otherwise it is the observer given to the two-argument constructor;
 * checkNotNull throws NullPointerException if that observer was null.
 */
package com.dalveren.app.activity;

import com.dalveren.app.util.ViewLifecycleObserver;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UtilFactory implements Provider<ViewLifecycleObserver> {
    public final ActivityModule module;

    public UtilFactory(ActivityModule module) {
        this.module = module;
    }

    public static UtilFactory create(ActivityModule module) {
        return new UtilFactory(module);
    }

    public static ViewLifecycleObserver provideActivityHelper(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.getActivityHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ViewLifecycleObserver get() {
        return provideActivityHelper(module);
    }
}
