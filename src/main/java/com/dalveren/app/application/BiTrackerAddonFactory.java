/*
 * Builds a BiTrackerAddon from the AppComponent once a SettingConfigStore is at hand; get() first
 * pulls the store from sourceProvider, then passes it to the component, so the store is resolved
 * on every call before the addon is.
 */
package com.dalveren.app.application;

import com.dalveren.addon.bitracker.BiTrackerAddon;
import com.dalveren.app.data.store.SettingConfigStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BiTrackerAddonFactory implements Provider<BiTrackerAddon> {
    public final AppComponent module;

    /**
     * The store source; a Provider<SettingConfigStore> such as SettingConfigStoreFactory fits
     * here.
     */
    public final Provider<SettingConfigStore> sourceProvider;

    public BiTrackerAddonFactory(AppComponent module,
            Provider<SettingConfigStore> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public BiTrackerAddon get() {
        return provideBiTrackerAddon(module, sourceProvider.get());
    }

    public static BiTrackerAddonFactory create(AppComponent module,
            Provider<SettingConfigStore> sourceProvider) {
        return new BiTrackerAddonFactory(module, sourceProvider);
    }

    public static BiTrackerAddon provideBiTrackerAddon(AppComponent instance,
            SettingConfigStore settingConfigStore) {
        // If sourceProvider.get() throws, this call is never reached; a null addon from the
        // component raises a NullPointerException with the message.
        return Preconditions.checkNotNull(instance.provideBiTrackerAddon(settingConfigStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
