/*
 * Builds an ABTestingConfigManager on each get() call by pulling an ApiClientConfig and a UserInfo
 * from their providers and passing both to the UserModule's provideABTestingConfigManager method.
 * The static helper holds the null check, so code that already has the two arguments can use it
 * without a factory instance.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.util.ABTestingConfigManager;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideABTestingConfigManagerFactory implements Provider<ABTestingConfigManager> {
  private final UserModule module;

  private final Provider<ApiClientConfig> retrofitProvider;

  private final Provider<UserInfo> userInfoProvider;

  public UserModule_ProvideABTestingConfigManagerFactory(UserModule module, Provider<ApiClientConfig> retrofitProvider, Provider<UserInfo> userInfoProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.userInfoProvider = userInfoProvider;
  }

  public static ABTestingConfigManager provideABTestingConfigManager(UserModule instance,
      ApiClientConfig retrofit, UserInfo userInfo) {
    return Preconditions.checkNotNull(instance.provideABTestingConfigManager(retrofit, userInfo), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ABTestingConfigManager get() {
    // Both providers are asked on every call, retrofitProvider first. Whether the config and user
    // info are shared or fresh depends on how those providers were bound.
    return provideABTestingConfigManager(this.module, this.retrofitProvider.get(), this.userInfoProvider.get());
  }

  public static UserModule_ProvideABTestingConfigManagerFactory create(UserModule module,
      Provider<ApiClientConfig> retrofitProvider, Provider<UserInfo> userInfoProvider) {
    return new UserModule_ProvideABTestingConfigManagerFactory(module, retrofitProvider, userInfoProvider);
  }
}
