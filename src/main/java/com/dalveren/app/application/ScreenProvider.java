/*
 * Supplies the addon ScreenProvider from an ApplicationModule in Dagger's provider style. get
 * calls provideScreen, which asks the module on every call and refuses a null result.
 */
package com.dalveren.app.application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class shares its simple name with com.dalveren.addon.screen.ScreenProvider, so the provided
 * type is written fully qualified throughout.
 */
public final class ScreenProvider implements Provider {
    public final ApplicationModule component;

    public ScreenProvider(ApplicationModule module) {
        this.component = module;
    }

    public static ScreenProvider create(ApplicationModule module) {
        return new ScreenProvider(module);
    }

    public static com.dalveren.addon.screen.ScreenProvider provideScreen(ApplicationModule module) {
        com.dalveren.addon.screen.ScreenProvider screenProvider = module.provideScreenProvider();
        // If the module returns null, this throws NullPointerException with this message instead
        // of handing null to an injection site.
        Preconditions.checkNotNull(screenProvider, "Cannot return null from a non-@Nullable @Provides method");
        return screenProvider;
    }

    @Override // javax.inject.Provider
    public com.dalveren.addon.screen.ScreenProvider get() {
        return provideScreen(this.component);
    }
}
