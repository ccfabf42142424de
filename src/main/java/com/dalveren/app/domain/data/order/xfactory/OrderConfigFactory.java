/*
 * Provider that builds an OrderConfig from a SettingConfigStore. get resolves the store from the
 * injected provider, and newInstance lets callers pass a store directly.
 */
package com.dalveren.app.domain.data.order.xfactory;

import com.dalveren.app.data.store.SettingConfigStore;

import javax.inject.Provider;

public final class OrderConfigFactory implements Provider<OrderConfig> {

  private final Provider<SettingConfigStore> configStoreProvider;

  public OrderConfigFactory(Provider<SettingConfigStore> configStoreProvider) {

    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public OrderConfig get() {

    // The store is fetched on each call, and each call returns a new config.
    return newInstance(configStoreProvider.get());
  }

  public static OrderConfig newInstance(SettingConfigStore configStore) {

    return new OrderConfig(configStore);
  }
}
