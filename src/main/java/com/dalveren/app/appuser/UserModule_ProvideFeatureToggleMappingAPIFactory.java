/*
 * Produces a FeatureToggleApi from a NetworkConfig.Builder by delegating to
 * UserModule.provideFeatureToggleMappingAPI. The builder is taken from its provider at each get
 * call.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.network.http.api.FeatureToggleApi;
import com.dalveren.networklib.config.NetworkConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFeatureToggleMappingAPIFactory implements Provider<FeatureToggleApi> {
  private final UserModule module;

  private final Provider<NetworkConfig.Builder> networkConfigBuilderProvider;

  public UserModule_ProvideFeatureToggleMappingAPIFactory(UserModule module,
      Provider<NetworkConfig.Builder> networkConfigBuilderProvider) {
    this.module = module;
    this.networkConfigBuilderProvider = networkConfigBuilderProvider;
  }

  @Override
  public FeatureToggleApi get() {
    // Whether callers share one builder depends on how that provider is bound. If one instance is
    // shared, changes the module makes to it are visible to later calls.
    return provideFeatureToggleMappingAPI(module, networkConfigBuilderProvider.get());
  }

  public static UserModule_ProvideFeatureToggleMappingAPIFactory create(UserModule module,
      Provider<NetworkConfig.Builder> networkConfigBuilderProvider) {
    return new UserModule_ProvideFeatureToggleMappingAPIFactory(module, networkConfigBuilderProvider);
  }

  public static FeatureToggleApi provideFeatureToggleMappingAPI(UserModule instance,
      NetworkConfig.Builder networkConfigBuilder) {
    // A null FeatureToggleApi from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideFeatureToggleMappingAPI(networkConfigBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
