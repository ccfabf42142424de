/*
 * Supplies an ActionListStore by calling UserModule.provideMyCustomerIdStore, which takes no
 * dependencies, on every get call.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.ActionListStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideMyCustomerIdStoreFactory implements Provider<ActionListStore> {
  private final UserModule module;

  public UserModule_ProvideMyCustomerIdStoreFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public ActionListStore get() {
    return provideMyCustomerIdStore(module);
  }

  public static UserModule_ProvideMyCustomerIdStoreFactory create(UserModule module) {
    return new UserModule_ProvideMyCustomerIdStoreFactory(module);
  }

  public static ActionListStore provideMyCustomerIdStore(UserModule instance) {
    // The module's provideMyCustomerIdStore result is returned as an ActionListStore. A null from
    // it throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideMyCustomerIdStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
