package com.dalveren.app.application;

import com.dalveren.addon.digitalsignature.DigitalSignatureAddon;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideDigitalSignatureAddon to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class DigitalSignatureAddonFactory implements Provider<DigitalSignatureAddon> {
    public final AppComponent module;

    public DigitalSignatureAddonFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public DigitalSignatureAddon get() {
        return provideDigitalSignatureAddon(module);
    }

    public static DigitalSignatureAddonFactory create(AppComponent module) {
        return new DigitalSignatureAddonFactory(module);
    }

    public static DigitalSignatureAddon provideDigitalSignatureAddon(AppComponent instance) {
        return Preconditions.checkNotNull(instance.provideDigitalSignatureAddon(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
