/*
 * Wraps the AppComponent's provideAppUtil as a Provider, so AppUtil can go wherever a
 * Provider<AppUtil> is wanted, such as ServerConfigManagerFactory.
 */
package com.dalveren.app.application;

import com.dalveren.app.util.AppUtil;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUtilFactory implements Provider<AppUtil> {
    public final AppComponent module;

    public AppUtilFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AppUtil get() {
        return provideAppUtil(module);
    }

    public static AppUtilFactory create(AppComponent module) {
        return new AppUtilFactory(module);
    }

    public static AppUtil provideAppUtil(AppComponent instance) {
        // A null from the component ends in a NullPointerException with this message instead of a
        // null return.
        return Preconditions.checkNotNull(instance.provideAppUtil(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
