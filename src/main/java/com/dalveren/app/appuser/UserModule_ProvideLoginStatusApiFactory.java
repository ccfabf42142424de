/*
 * Produces a LoginStatusApi from an ApiClientConfig through UserModule.provideLoginStatusApi. The
 * config is taken from its provider anew on each get call.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.network.http.api.LoginStatusApi;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideLoginStatusApiFactory implements Provider<LoginStatusApi> {
  private final UserModule module;

  private final Provider<ApiClientConfig> apiClientConfigProvider;

  public UserModule_ProvideLoginStatusApiFactory(UserModule module,
      Provider<ApiClientConfig> apiClientConfigProvider) {
    this.module = module;
    this.apiClientConfigProvider = apiClientConfigProvider;
  }

  @Override
  public LoginStatusApi get() {
    // The config is resolved before the module call, so an error in building it surfaces here.
    return provideLoginStatusApi(module, apiClientConfigProvider.get());
  }

  public static UserModule_ProvideLoginStatusApiFactory create(UserModule module,
      Provider<ApiClientConfig> apiClientConfigProvider) {
    return new UserModule_ProvideLoginStatusApiFactory(module, apiClientConfigProvider);
  }

  /**
   * Static entry point for callers that already hold an ApiClientConfig. A null result throws
   * NullPointerException.
   */
  public static LoginStatusApi provideLoginStatusApi(UserModule instance,
      ApiClientConfig apiClientConfig) {
    return Preconditions.checkNotNull(instance.provideLoginStatusApi(apiClientConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
