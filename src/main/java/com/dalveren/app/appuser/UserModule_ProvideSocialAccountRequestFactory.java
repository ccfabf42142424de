/*
 * Produces a SocialAccountHandler by resolving an EventBusWrapper and an ApiClientConfig and
 * passing them to UserModule.provideSocialAccountRequest. The providers are stored at construction
 * and queried only in get(). Each call resolves both and invokes the module again.
 */
package com.dalveren.app.appuser;

import com.dalveren.addon.socialaccount.SocialAccountHandler;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.okretrofit.ApiClientConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSocialAccountRequestFactory implements Provider {
  private final UserModule module;

  /**
   * Supplies the EventBusWrapper, the first argument to the module method.
   */
  private final Provider<EventBusWrapper> dataEventBusProvider;

  /**
   * Despite its name, this provider supplies an ApiClientConfig, not a Retrofit instance.
   */
  private final Provider<ApiClientConfig> retrofitProvider;

  public UserModule_ProvideSocialAccountRequestFactory(UserModule module,
      Provider<EventBusWrapper> dataEventBusProvider,
      Provider<ApiClientConfig> retrofitProvider) {
    this.module = module;
    this.dataEventBusProvider = dataEventBusProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserModule_ProvideSocialAccountRequestFactory create(UserModule module,
      Provider<EventBusWrapper> dataEventBusProvider,
      Provider<ApiClientConfig> retrofitProvider) {
    // Argument order matches the constructor: event bus provider first, then the config provider.
    return new UserModule_ProvideSocialAccountRequestFactory(module, dataEventBusProvider, retrofitProvider);
  }

  public static SocialAccountHandler provideSocialAccountRequest(UserModule instance,
      EventBusWrapper dataEventBus, ApiClientConfig retrofit) {
    // Throws NullPointerException with this message if the module returns null for the given bus
    // and config.
    return Preconditions.checkNotNull(instance.provideSocialAccountRequest(dataEventBus, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SocialAccountHandler get() {
    // The event bus is resolved before the ApiClientConfig; if the bus provider throws, the config
    // provider and the module method are not called.
    return provideSocialAccountRequest(module, dataEventBusProvider.get(), retrofitProvider.get());
  }
}
