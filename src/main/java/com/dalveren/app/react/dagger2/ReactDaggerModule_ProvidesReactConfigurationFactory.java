/*
 * Supplies a ReactBundleConfig to Dagger by taking a SettingConfigStore and a LoginStore from
 * their providers and passing both to ReactDaggerModule.providesReactConfiguration. Both get() and
 * create() lead to the static providesReactConfiguration, which rejects a null result.
 */
package com.dalveren.app.react.dagger2;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.services.react.ReactBundleConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactDaggerModule_ProvidesReactConfigurationFactory implements Provider<ReactBundleConfig> {
  private final ReactDaggerModule module;

  private final Provider<SettingConfigStore> configStoreProvider;

  private final Provider<LoginStore> storeProvider;

  public ReactDaggerModule_ProvidesReactConfigurationFactory(ReactDaggerModule module,
      Provider<SettingConfigStore> configStoreProvider, Provider<LoginStore> storeProvider) {
    this.module = module;
    this.configStoreProvider = configStoreProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ReactBundleConfig get() {
    // The configuration store is fetched before the login store, because Java evaluates arguments
    // left to right. If the first provider throws, the second is never called.
    return providesReactConfiguration(module, configStoreProvider.get(), storeProvider.get());
  }

  public static ReactDaggerModule_ProvidesReactConfigurationFactory create(
      ReactDaggerModule module, Provider<SettingConfigStore> configStoreProvider,
      Provider<LoginStore> storeProvider) {
    return new ReactDaggerModule_ProvidesReactConfigurationFactory(module, configStoreProvider, storeProvider);
  }

  public static ReactBundleConfig providesReactConfiguration(ReactDaggerModule module,
      SettingConfigStore configStore, LoginStore loginStore) {
    // A null from the module throws a NullPointerException with the message below. The binding is
    // not @Nullable, so consumers must never receive null.
    return Preconditions.checkNotNull(module.providesReactConfiguration(configStore, loginStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
