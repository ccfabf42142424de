/*
 * Provides the NetworkStateProvider by calling the component's networkUtil() on every get().
 * AppComponentImpl wraps this factory in DoubleCheck and also passes it to the job manager
 * factory.
 */
package com.dalveren.app.application;

import com.dalveren.app.util.NetworkStateProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkStateProviderFactory implements Provider<NetworkStateProvider> {
  public final AppComponent module;

  public NetworkStateProviderFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public NetworkStateProvider get() {
    return provideNetworkStateProvider(module);
  }

  public static NetworkStateProviderFactory create(AppComponent module) {
    return new NetworkStateProviderFactory(module);
  }

  /**
   * A null from networkUtil() fails here with a NullPointerException rather than being returned.
   */
  public static NetworkStateProvider provideNetworkStateProvider(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.networkUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
