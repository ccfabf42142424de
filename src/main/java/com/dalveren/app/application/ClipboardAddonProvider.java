/*
 * Supplies ClipboardAddon instances to the dependency graph by calling the AppComponent's
 * provideClipboardAddon on every get(), with no caching here. The static provideClipboardAddon can
 * also be called directly, and create only wraps the constructor.
 */
package com.dalveren.app.application;

import com.dalveren.addon.clipboard.ClipboardAddon;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardAddonProvider implements Provider<ClipboardAddon> {

    public final AppComponent module;

    public ClipboardAddonProvider(AppComponent module) {
        this.module = module;
    }

    public static ClipboardAddonProvider create(AppComponent module) {
        return new ClipboardAddonProvider(module);
    }

    @Override
    public ClipboardAddon get() {
        return provideClipboardAddon(module);
    }

    public static ClipboardAddon provideClipboardAddon(AppComponent instance) {
        ClipboardAddon clipboardAddon = instance.provideClipboardAddon();
        // Throws a NullPointerException at once if the module returns null, so a null addon never
        // reaches injection sites.
        Preconditions.checkNotNull(clipboardAddon, "Cannot return null from a non-@Nullable @Provides method");
        return clipboardAddon;
    }
}
