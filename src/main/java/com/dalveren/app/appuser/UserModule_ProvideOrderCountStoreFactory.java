/*
 * Produces an OrderCountStore from UserModule.provideOrderCountStore, which needs no dependencies.
 * Each get() calls the module again and keeps nothing.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.order.OrderCountStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideOrderCountStoreFactory implements Provider {
  private final UserModule module;

  public UserModule_ProvideOrderCountStoreFactory(UserModule module) {
    this.module = module;
  }

  public static UserModule_ProvideOrderCountStoreFactory create(UserModule module) {
    return new UserModule_ProvideOrderCountStoreFactory(module);
  }

  public static OrderCountStore provideOrderCountStore(UserModule instance) {
    // Rejects a null store by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrderCountStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderCountStore get() {
    return provideOrderCountStore(module);
  }
}
