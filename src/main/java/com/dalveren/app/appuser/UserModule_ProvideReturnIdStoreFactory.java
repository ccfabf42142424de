/*
 * Produces a ReturnIdStore from UserModule.provideReturnIdStore, which needs no dependencies. Each
 * get() calls the module method again.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.order.ReturnIdStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideReturnIdStoreFactory implements Provider {
  private final UserModule module;

  public UserModule_ProvideReturnIdStoreFactory(UserModule module) {
    this.module = module;
  }

  public static UserModule_ProvideReturnIdStoreFactory create(UserModule module) {
    return new UserModule_ProvideReturnIdStoreFactory(module);
  }

  public static ReturnIdStore provideReturnIdStore(UserModule instance) {
    // Rejects a null store with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideReturnIdStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReturnIdStore get() {
    return provideReturnIdStore(module);
  }
}
