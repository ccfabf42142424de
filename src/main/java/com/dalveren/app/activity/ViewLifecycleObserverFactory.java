package com.dalveren.app.activity;

import com.dalveren.app.util.ViewLifecycleObserver;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the ViewLifecycleObserver of ActivityModule.getActivityHelper.
 */
public final class ViewLifecycleObserverFactory implements Provider<ViewLifecycleObserver> {
    public final ActivityModule module;

    public ViewLifecycleObserverFactory(ActivityModule module) {
        this.module = module;
    }

    public static ViewLifecycleObserverFactory create(ActivityModule module) {
        return new ViewLifecycleObserverFactory(module);
    }

    public static ViewLifecycleObserver provideViewLifecycleObserver(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.getActivityHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ViewLifecycleObserver get() {
        return provideViewLifecycleObserver(module);
    }
}
