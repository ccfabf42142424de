/*
 * Provides RegionConfig through ActivityModule.createRegionConfig, which returns
 * RegionConfigStore.getRegionConfig(). This value comes from the store rather than a constructor,
 * so a null config makes checkNotNull throw NullPointerException.
 */
package com.dalveren.app.activity;

import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.data.store.RegionConfigStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RegionConfigFactory implements Provider<RegionConfig> {
    public final ActivityModule module;

    public final Provider<RegionConfigStore> regionConfigStoreProvider;

    public RegionConfigFactory(
            ActivityModule module,
            Provider<RegionConfigStore> regionConfigStoreProvider) {
        this.module = module;
        this.regionConfigStoreProvider = regionConfigStoreProvider;
    }

    public static RegionConfigFactory create(
            ActivityModule module,
            Provider<RegionConfigStore> regionConfigStoreProvider) {
        return new RegionConfigFactory(module, regionConfigStoreProvider);
    }

    public static RegionConfig provideRegionConfig(
            ActivityModule instance,
            RegionConfigStore regionConfigStore) {
        return Preconditions.checkNotNull(
                instance.createRegionConfig(regionConfigStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RegionConfig get() {
        // The store is resolved and read on every get(), so each call returns whatever config the
        // store holds at that moment.
        return provideRegionConfig(module, regionConfigStoreProvider.get());
    }
}
