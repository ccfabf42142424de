/*
 * Exposes the component's LifecycleDispatcher as a Provider; each get() repeats the call to
 * provideLifecycle, so whether one dispatcher is shared depends on the component, not on this
 * class.
 */
package com.dalveren.app.application;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LifecycleFactory implements Provider<LifecycleDispatcher> {
    public final AppComponent module;

    public LifecycleFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public LifecycleDispatcher get() {
        return provideLifecycle(module);
    }

    public static LifecycleFactory create(AppComponent module) {
        return new LifecycleFactory(module);
    }

    public static LifecycleDispatcher provideLifecycle(AppComponent instance) {
        // A null dispatcher fails here with a NullPointerException.
        return Preconditions.checkNotNull(instance.provideLifecycle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
