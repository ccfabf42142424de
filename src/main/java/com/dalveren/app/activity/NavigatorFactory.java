/*
 * Provides a Navigator through ActivityModule.createNavigator, which builds a new Navigator around
 * the module's activity on each call. Every get() therefore returns a fresh object, and the null
 * check cannot fire on a constructor result.
 */
package com.dalveren.app.activity;

import com.dalveren.app.util.Navigator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NavigatorFactory implements Provider<Navigator> {
    public final ActivityModule module;

    public NavigatorFactory(ActivityModule module) {
        this.module = module;
    }

    public static NavigatorFactory create(ActivityModule module) {
        return new NavigatorFactory(module);
    }

    public static Navigator provideNavigator(ActivityModule instance) {
        return Preconditions.checkNotNull(
                instance.createNavigator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Navigator get() {
        return provideNavigator(module);
    }
}
