package com.dalveren.app.application;

import com.dalveren.app.util.TimeUtil;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideTimeUtil to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class TimeUtilFactory implements Provider<TimeUtil> {
    public final AppComponent module;

    public TimeUtilFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public TimeUtil get() {
        return provideTimeUtil(module);
    }

    public static TimeUtilFactory create(AppComponent module) {
        return new TimeUtilFactory(module);
    }

    public static TimeUtil provideTimeUtil(AppComponent instance) {
        return Preconditions.checkNotNull(instance.provideTimeUtil(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
