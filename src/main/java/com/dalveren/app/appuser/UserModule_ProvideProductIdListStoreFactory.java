/*
 * Produces a ProductListStore through UserModule.provideProductIdListStore, which needs no
 * dependencies. Each get() calls the module method again.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.ProductListStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideProductIdListStoreFactory implements Provider {
  private final UserModule module;

  public UserModule_ProvideProductIdListStoreFactory(UserModule module) {
    this.module = module;
  }

  public static UserModule_ProvideProductIdListStoreFactory create(UserModule module) {
    return new UserModule_ProvideProductIdListStoreFactory(module);
  }

  public static ProductListStore provideProductIdListStore(UserModule instance) {
    // The result type is ProductListStore despite the method name; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProductIdListStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProductListStore get() {
    return provideProductIdListStore(module);
  }
}
