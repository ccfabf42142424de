/*
 * Creates a ClientStore from the component plus three providers for a device store, a login store
 * and an OkHttp client. get() resolves all three and passes them to provide. provide delegates to
 * the component's provideClientStore and rejects a null result. create is only a static form of
 * the constructor.
 */
package com.dalveren.app.application;

import com.ixtefen.sticker.ClientStore;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.LoginStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a ClientStore (the sticker manager) through the component's module method. Nothing is cached here, so each
 * get() asks the module again and re-resolves all three providers.
 */
public final class ClientStoreFactory implements Provider<ClientStore> {
  public final AppComponent component;

  public final Provider<DeviceStore> storeProvider;

  public final Provider<LoginStore> userStoreProvider;

  public final Provider<OkHttpClient> httpClientProvider;

  public ClientStoreFactory(
      AppComponent component,
      Provider<DeviceStore> storeProvider,
      Provider<LoginStore> userStoreProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.component = component;
    this.storeProvider = storeProvider;
    this.userStoreProvider = userStoreProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ClientStore get() {
    // Java evaluates arguments left to right, so the device store, login store and HTTP client are
    // resolved in that order before the module method runs. If any provider throws, no ClientStore
    // is built.
    return provide(component, storeProvider.get(), userStoreProvider.get(), httpClientProvider.get());
  }

  public static ClientStoreFactory create(
      AppComponent component,
      Provider<DeviceStore> storeProvider,
      Provider<LoginStore> userStoreProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new ClientStoreFactory(component, storeProvider, userStoreProvider, httpClientProvider);
  }

  public static ClientStore provide(
      AppComponent instance,
      DeviceStore store,
      LoginStore userStore,
      OkHttpClient httpClient) {
    ClientStore stickerManager = instance.provideClientStore(store, userStore, httpClient);
    // A null from the module method becomes a NullPointerException with this message here instead
    // of surfacing later at the caller.
    Preconditions.checkNotNull(stickerManager, "Cannot return null from a non-@Nullable @Provides method");
    return stickerManager;
  }
}
