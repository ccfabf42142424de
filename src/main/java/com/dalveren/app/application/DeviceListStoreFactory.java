/*
 * Supplies a DeviceListStore from an ApplicationModule in Dagger's provider style. get calls
 * provideDataStore, which asks the module for the store on every call and refuses a null result.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.DeviceListStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListStoreFactory implements Provider {
    public final ApplicationModule component;

    public DeviceListStoreFactory(ApplicationModule module) {
        this.component = module;
    }

    public static DeviceListStoreFactory create(ApplicationModule module) {
        return new DeviceListStoreFactory(module);
    }

    public static DeviceListStore provideDataStore(ApplicationModule module) {
        DeviceListStore deviceListStore = module.provideDeviceListStore();
        // If the module returns null, this throws NullPointerException with this message instead
        // of handing null to an injection site.
        Preconditions.checkNotNull(deviceListStore, "Cannot return null from a non-@Nullable @Provides method");
        return deviceListStore;
    }

    @Override // javax.inject.Provider
    public DeviceListStore get() {
        return provideDataStore(this.component);
    }
}
