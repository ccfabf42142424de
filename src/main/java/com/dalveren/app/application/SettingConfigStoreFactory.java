/*
 * Supplies a SettingConfigStore from the AppComponent; the value it returns is the input
 * BiTrackerAddonFactory expects, so this factory can serve as that factory's sourceProvider.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.SettingConfigStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingConfigStoreFactory implements Provider<SettingConfigStore> {
    public final AppComponent module;

    public SettingConfigStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public SettingConfigStore get() {
        return provideSettingConfigStore(module);
    }

    public static SettingConfigStoreFactory create(AppComponent module) {
        return new SettingConfigStoreFactory(module);
    }

    public static SettingConfigStore provideSettingConfigStore(AppComponent instance) {
        // Rejects a null store with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideSettingConfigStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
