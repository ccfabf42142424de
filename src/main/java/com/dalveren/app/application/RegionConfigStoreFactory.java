package com.dalveren.app.application;

import com.dalveren.app.data.store.RegionConfigStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideRegionConfigStore to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class RegionConfigStoreFactory implements Provider<RegionConfigStore> {
    public final AppComponent module;

    public RegionConfigStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public RegionConfigStore get() {
        return provideRegionConfigStore(module);
    }

    public static RegionConfigStoreFactory create(AppComponent module) {
        return new RegionConfigStoreFactory(module);
    }

    public static RegionConfigStore provideRegionConfigStore(AppComponent instance) {
        return Preconditions.checkNotNull(instance.provideRegionConfigStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
