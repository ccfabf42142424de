package com.dalveren.app.appuser;

import com.dalveren.app.data.store.ContactStore2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ContactStore2 that needs only the module. Each get() calls provideShopeeContactStore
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

  public static ContactStore2 provideShopeeContactStore(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideShopeeContactStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContactStore2 get() {
    return provideShopeeContactStore(module);
  }
}
