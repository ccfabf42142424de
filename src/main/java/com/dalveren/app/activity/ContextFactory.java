/*
 * Serves ActivityModule.getContext() as a Provider<Context>. The context is the module's activity
 * itself, so it is the same object ActivityFactory returns, and checkNotNull throws only when that
 * activity is null.
 */
package com.dalveren.app.activity;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextFactory implements Provider<Context> {

    public final ActivityModule module;

    public ContextFactory(ActivityModule module) {
        this.module = module;
    }

    public static ContextFactory create(ActivityModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.getContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
