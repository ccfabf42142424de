/*
 * Builds a LegacyFeatureToggleManager from an ApiClientConfig and the current UserInfo by
 * delegating to UserModule.provideFeatureToggleManagerV0. Both dependencies come from providers,
 * and every get call produces a fresh module call.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.util.LegacyFeatureToggleManager;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFeatureToggleManagerV0Factory implements Provider<LegacyFeatureToggleManager> {
  private final UserModule module;

  private final Provider<ApiClientConfig> apiClientConfigProvider;

  private final Provider<UserInfo> userInfoProvider;

  public UserModule_ProvideFeatureToggleManagerV0Factory(UserModule module,
      Provider<ApiClientConfig> apiClientConfigProvider, Provider<UserInfo> userInfoProvider) {
    this.module = module;
    this.apiClientConfigProvider = apiClientConfigProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public LegacyFeatureToggleManager get() {
    // Both providers are resolved eagerly, apiClientConfig first and then userInfo, before the
    // module method runs. A failure in either provider aborts the call before any manager is
    // built.
    return provideFeatureToggleManagerV0(module, apiClientConfigProvider.get(), userInfoProvider.get());
  }

  public static UserModule_ProvideFeatureToggleManagerV0Factory create(UserModule module,
      Provider<ApiClientConfig> apiClientConfigProvider, Provider<UserInfo> userInfoProvider) {
    return new UserModule_ProvideFeatureToggleManagerV0Factory(module, apiClientConfigProvider, userInfoProvider);
  }

  public static LegacyFeatureToggleManager provideFeatureToggleManagerV0(UserModule instance,
      ApiClientConfig apiClientConfig, UserInfo userInfo) {
    // Static form of the provision, usable without a factory instance when the caller already
    // holds the two dependencies. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideFeatureToggleManagerV0(apiClientConfig, userInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
