/*
 * Produces a PersonalizedPrefillStore via UserModule.provideSearchPrefillStore, which takes no
 * dependencies. Each get() calls the module again.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.PersonalizedPrefillStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSearchPrefillStoreFactory implements Provider {
  private final UserModule module;

  public UserModule_ProvideSearchPrefillStoreFactory(UserModule module) {
    this.module = module;
  }

  public static UserModule_ProvideSearchPrefillStoreFactory create(UserModule module) {
    return new UserModule_ProvideSearchPrefillStoreFactory(module);
  }

  public static PersonalizedPrefillStore provideSearchPrefillStore(UserModule instance) {
    // The result type is PersonalizedPrefillStore despite the method name; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchPrefillStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PersonalizedPrefillStore get() {
    return provideSearchPrefillStore(module);
  }
}
