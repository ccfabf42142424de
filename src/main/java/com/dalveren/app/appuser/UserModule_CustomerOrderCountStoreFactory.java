/*
 * Supplies a CustomerOrderCountStore on demand by calling the held UserModule's
 * customerOrderCountStore method and rejecting a null result. get() and the static helper share
 * that path, and create() only builds a factory around the given module.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.CustomerOrderCountStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_CustomerOrderCountStoreFactory implements Provider<CustomerOrderCountStore> {
  private final UserModule module;

  public UserModule_CustomerOrderCountStoreFactory(UserModule module) {
    this.module = module;
  }

  public static CustomerOrderCountStore customerOrderCountStore(UserModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null store.
    return Preconditions.checkNotNull(instance.customerOrderCountStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CustomerOrderCountStore get() {
    return customerOrderCountStore(this.module);
  }

  public static UserModule_CustomerOrderCountStoreFactory create(UserModule module) {
    return new UserModule_CustomerOrderCountStoreFactory(module);
  }
}
