package com.dalveren.app.application;

import com.dalveren.app.data.store.DeviceStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Adapts AppComponent.provideDeviceStore to a Provider; AppComponentImpl caches it with DoubleCheck.
 */
public final class DeviceStoreFactory implements Provider<DeviceStore> {
    public final AppComponent module;

    public DeviceStoreFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public DeviceStore get() {
        return provideDeviceStore(module);
    }

    public static DeviceStoreFactory create(AppComponent module) {
        return new DeviceStoreFactory(module);
    }

    public static DeviceStore provideDeviceStore(AppComponent instance) {
        return Preconditions.checkNotNull(instance.provideDeviceStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
