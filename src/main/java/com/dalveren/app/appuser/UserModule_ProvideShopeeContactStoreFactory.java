package com.dalveren.app.appuser;

import com.dalveren.app.data.store.ShopeeContactStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ShopeeContactStore that needs only the module. Each get() calls provideShopeeContactStore
 * again, and a null result raises NullPointerException.
 */
public final class UserModule_ProvideShopeeContactStoreFactory implements Provider {
  private final UserModule module;

  public UserModule_ProvideShopeeContactStoreFactory(UserModule module) {
    this.module = module;
  }

  public static UserModule_ProvideShopeeContactStoreFactory create(UserModule module) {
    return new UserModule_ProvideShopeeContactStoreFactory(module);
  }

  public static ShopeeContactStore provideShopeeContactStore(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideShopeeContactStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShopeeContactStore get() {
    return provideShopeeContactStore(module);
  }
}
