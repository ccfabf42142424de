/*
 * Produces a LogoutApi from an ApiClientConfig by delegating to UserModule.provideLogoutAPI. Each
 * get call reads the config provider and invokes the module again.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.network.http.api.LogoutApi;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideLogoutAPIFactory implements Provider<LogoutApi> {
  private final UserModule module;

  private final Provider<ApiClientConfig> apiClientConfigProvider;

  public UserModule_ProvideLogoutAPIFactory(UserModule module,
      Provider<ApiClientConfig> apiClientConfigProvider) {
    this.module = module;
    this.apiClientConfigProvider = apiClientConfigProvider;
  }

  @Override
  public LogoutApi get() {
    return provideLogoutAPI(module, apiClientConfigProvider.get());
  }

  public static UserModule_ProvideLogoutAPIFactory create(UserModule module,
      Provider<ApiClientConfig> apiClientConfigProvider) {
    return new UserModule_ProvideLogoutAPIFactory(module, apiClientConfigProvider);
  }

  /**
   * Static variant taking the config directly. A null LogoutApi from the module throws
   * NullPointerException with this message.
   */
  public static LogoutApi provideLogoutAPI(UserModule instance, ApiClientConfig apiClientConfig) {
    return Preconditions.checkNotNull(instance.provideLogoutAPI(apiClientConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
