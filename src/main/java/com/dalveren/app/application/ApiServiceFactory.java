/*
 * Supplies a ChatUnreadApi by taking an ApiClientConfig from its provider and handing it to the
 * component's provideApiService, with a null result stopped by checkNotNull rather than passed on.
 */
package com.dalveren.app.application;

import com.dalveren.app.network.http.api.ChatUnreadApi;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Provider<ChatUnreadApi> {
  public final AppComponent component;

  public final Provider<ApiClientConfig> retrofitProvider;

  public ApiServiceFactory(AppComponent component, Provider<ApiClientConfig> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatUnreadApi get() {
    // The config provider is resolved again and the component is asked again on every call, since
    // nothing is cached here.
    return provide(component, retrofitProvider.get());
  }

  public static ApiServiceFactory create(AppComponent component,
      Provider<ApiClientConfig> retrofitProvider) {
    return new ApiServiceFactory(component, retrofitProvider);
  }

  /**
   * Static so callers can build the api from an already resolved config without a factory
   * instance.
   */
  public static ChatUnreadApi provide(AppComponent instance, ApiClientConfig retrofit) {
    ChatUnreadApi api = instance.provideApiService(retrofit);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
