/*
 * Dagger member injector that fills ReactManager's four public dependency fields. It stores one
 * Provider per dependency; injectMembers pulls an instance from each provider and passes it to the
 * matching static inject method, which assigns the field directly. The static methods can also be
 * called alone to set a single field.
 */
package com.dalveren.app.react;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.LoginStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactManager_MembersInjector implements MembersInjector<ReactManager> {
    /**
     * Providers are kept rather than resolved at construction, so each injectMembers call asks
     * them again; whether that yields a new object depends on each provider.
     */
    private final Provider<ReactPackageWrapper> packageWrapperProvider;
    private final Provider<LoginStore> loginStoreProvider;
    private final Provider<DeviceStore> deviceStoreProvider;
    private final Provider<SettingConfigStore> settingConfigStoreProvider;

    public ReactManager_MembersInjector(
            Provider<ReactPackageWrapper> packageWrapperProvider,
            Provider<LoginStore> loginStoreProvider,
            Provider<DeviceStore> deviceStoreProvider,
            Provider<SettingConfigStore> settingConfigStoreProvider
    ) {
        this.packageWrapperProvider = packageWrapperProvider;
        this.loginStoreProvider = loginStoreProvider;
        this.deviceStoreProvider = deviceStoreProvider;
        this.settingConfigStoreProvider = settingConfigStoreProvider;
    }

    /**
     * Factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<ReactManager> create(
            Provider<ReactPackageWrapper> packageWrapperProvider,
            Provider<LoginStore> loginStoreProvider,
            Provider<DeviceStore> deviceStoreProvider,
            Provider<SettingConfigStore> settingConfigStoreProvider
    ) {
        return new ReactManager_MembersInjector(
                packageWrapperProvider,
                loginStoreProvider,
                deviceStoreProvider,
                settingConfigStoreProvider
        );
    }

    public static void injectPackageWrapper(ReactManager instance, ReactPackageWrapper packageWrapper) {
        instance.packageWrapper = packageWrapper;
    }

    public static void injectLoginStore(ReactManager instance, LoginStore loginStore) {
        instance.loginStore = loginStore;
    }

    public static void injectDeviceStore(ReactManager instance, DeviceStore deviceStore) {
        instance.deviceStore = deviceStore;
    }

    public static void injectSettingConfigStore(ReactManager instance, SettingConfigStore store) {
        instance.settingConfigStore = store;
    }

    @Override
    public void injectMembers(ReactManager instance) {
        // Each provider's get runs once per call and its result is assigned without a null check,
        // so a null from a provider is stored as is.
        injectPackageWrapper(instance, packageWrapperProvider.get());
        injectLoginStore(instance, loginStoreProvider.get());
        injectDeviceStore(instance, deviceStoreProvider.get());
        injectSettingConfigStore(instance, settingConfigStoreProvider.get());
    }
}
