/*
 * Supplies a LayoutInspectorHost through the component's provideLayoutInspectorAddon method; no
 * other dependency is involved, so get() is a single delegated call followed by a null check.
 */
package com.dalveren.app.application;

import com.dalveren.addon.layoutinspector.LayoutInspectorHost;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutInspectorAddonFactory implements Provider<LayoutInspectorHost> {
    public final AppComponent module;

    public LayoutInspectorAddonFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public LayoutInspectorHost get() {
        return provideLayoutInspectorAddon(module);
    }

    public static LayoutInspectorAddonFactory create(AppComponent module) {
        return new LayoutInspectorAddonFactory(module);
    }

    public static LayoutInspectorHost provideLayoutInspectorAddon(AppComponent instance) {
        // Throws a NullPointerException with this message rather than return a null host.
        return Preconditions.checkNotNull(instance.provideLayoutInspectorAddon(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
