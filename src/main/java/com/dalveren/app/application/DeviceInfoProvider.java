/*
 * Supplies a DeviceInfoCollector from an ApplicationModule in Dagger's provider style. get calls
 * the static provide method, which asks the module for the collector on every call and refuses a
 * null result.
 */
package com.dalveren.app.application;

import com.dalveren.libdeviceinfo.DeviceInfoCollector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceInfoProvider implements Provider {
    public final ApplicationModule component;

    public DeviceInfoProvider(ApplicationModule module) {
        this.component = module;
    }

    public static DeviceInfoProvider create(ApplicationModule module) {
        return new DeviceInfoProvider(module);
    }

    public static DeviceInfoCollector provideDeviceInfo(ApplicationModule module) {
        DeviceInfoCollector deviceInfoCollector = module.provideDeviceInfoCollector();
        // If the module returns null, this throws NullPointerException with this message instead
        // of handing null to an injection site.
        Preconditions.checkNotNull(deviceInfoCollector, "Cannot return null from a non-@Nullable @Provides method");
        return deviceInfoCollector;
    }

    @Override // javax.inject.Provider
    public DeviceInfoCollector get() {
        return provideDeviceInfo(this.component);
    }
}
