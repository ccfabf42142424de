/*
 * Provides a StatusBarProvider, obtained from the component's provideStatusBarAddon; get() is one
 * delegated call plus a null check.
 */
package com.dalveren.app.application;

import com.dalveren.addon.statusbar.StatusBarProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatusBarAddonFactory implements Provider<StatusBarProvider> {
    public final AppComponent module;

    public StatusBarAddonFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public StatusBarProvider get() {
        return provideStatusBarAddon(module);
    }

    public static StatusBarAddonFactory create(AppComponent module) {
        return new StatusBarAddonFactory(module);
    }

    public static StatusBarProvider provideStatusBarAddon(AppComponent instance) {
        // A null result becomes a NullPointerException with this message, so get() never yields
        // null.
        return Preconditions.checkNotNull(instance.provideStatusBarAddon(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
