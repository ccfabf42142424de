/*
 * Supplies CoinAnimationPackage instances: each get() first pulls a SettingConfigStore from the
 * injected provider, then hands it to the AppComponent's provideCoinAnimationAddon. Nothing is
 * cached in this class, so every call goes through the module again and resolves the store again,
 * whatever scope that provider has.
 */
package com.dalveren.app.application;

import com.dalveren.addon.coinanimation.CoinAnimationPackage;
import com.dalveren.app.data.store.SettingConfigStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoinAnimationAddonProvider implements Provider<CoinAnimationPackage> {

    public final AppComponent module;
    /**
     * Held as a Provider rather than as a store, so the store is resolved at each get() and not
     * when this factory is built.
     */
    public final Provider<SettingConfigStore> settingConfigStoreProvider;

    public CoinAnimationAddonProvider(AppComponent module, Provider<SettingConfigStore> settingConfigStoreProvider) {
        this.module = module;
        this.settingConfigStoreProvider = settingConfigStoreProvider;
    }

    public static CoinAnimationAddonProvider create(AppComponent module, Provider<SettingConfigStore> settingConfigStoreProvider) {
        return new CoinAnimationAddonProvider(module, settingConfigStoreProvider);
    }

    @Override
    public CoinAnimationPackage get() {
        return provideCoinAnimationAddon(module, settingConfigStoreProvider.get());
    }

    public static CoinAnimationPackage provideCoinAnimationAddon(AppComponent instance, SettingConfigStore settingConfigStore) {
        // A null package from the module is rejected on the next line with a NullPointerException.
        CoinAnimationPackage coinAnimationPackage = instance.provideCoinAnimationAddon(settingConfigStore);
        Preconditions.checkNotNull(coinAnimationPackage, "Cannot return null from a non-@Nullable @Provides method");
        return coinAnimationPackage;
    }

}
