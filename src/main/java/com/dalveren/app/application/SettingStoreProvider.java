/*
 * Supplies a DiskStatsStore from an ApplicationModule in Dagger's provider style. get calls
 * provideSettingStore, which asks the module for the store on every call and refuses a null
 * result.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.DiskStatsStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingStoreProvider implements Provider {
    public final ApplicationModule component;

    public SettingStoreProvider(ApplicationModule module) {
        this.component = module;
    }

    public static SettingStoreProvider create(ApplicationModule module) {
        return new SettingStoreProvider(module);
    }

    public static DiskStatsStore provideSettingStore(ApplicationModule module) {
        DiskStatsStore diskStatsStore = module.provideDiskStatsStore();
        // If the module returns null, this throws NullPointerException with this message instead
        // of handing null to an injection site.
        Preconditions.checkNotNull(diskStatsStore, "Cannot return null from a non-@Nullable @Provides method");
        return diskStatsStore;
    }

    @Override // javax.inject.Provider
    public DiskStatsStore get() {
        return provideSettingStore(this.component);
    }
}
