/*
 * Provides a ShakeHandler through ActivityModule.createShakeHandler, which constructs a new
 * ShakeHandler around the module's activity on each call. get() therefore never reuses one, and
 * the null check cannot fire on a constructor result.
 */
package com.dalveren.app.activity;

import com.dalveren.app.util.shake.ShakeHandler;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ShakeHandlerFactory implements Provider<ShakeHandler> {
    public final ActivityModule module;

    public ShakeHandlerFactory(ActivityModule module) {
        this.module = module;
    }

    public static ShakeHandlerFactory create(ActivityModule module) {
        return new ShakeHandlerFactory(module);
    }

    public static ShakeHandler provideShakeHandler(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.createShakeHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ShakeHandler get() {
        return provideShakeHandler(module);
    }
}
