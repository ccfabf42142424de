/*
 * Hands out the ActionIdListStore returned by the held UserModule, and fails with
 * NullPointerException if the module returns null.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.ActionIdListStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideActionIdListStoreFactory implements Provider<ActionIdListStore> {
  private final UserModule module;

  public UserModule_ProvideActionIdListStoreFactory(UserModule module) {
    this.module = module;
  }

  public static ActionIdListStore provideActionIdListStore(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideActionIdListStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActionIdListStore get() {
    // Nothing is cached here: each get() asks the module again, so whether the store is new or
    // shared depends on provideActionIdListStore.
    return provideActionIdListStore(this.module);
  }

  public static UserModule_ProvideActionIdListStoreFactory create(UserModule module) {
    return new UserModule_ProvideActionIdListStoreFactory(module);
  }
}
