/*
 * Produces a SearchKeywordsStore through UserModule.provideSearchKeywordsStore, which needs no
 * dependencies. Each get() calls the module method again and stores nothing.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.SearchKeywordsStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSearchKeywordsStoreFactory implements Provider {
  private final UserModule module;

  public UserModule_ProvideSearchKeywordsStoreFactory(UserModule module) {
    this.module = module;
  }

  public static UserModule_ProvideSearchKeywordsStoreFactory create(UserModule module) {
    return new UserModule_ProvideSearchKeywordsStoreFactory(module);
  }

  public static SearchKeywordsStore provideSearchKeywordsStore(UserModule instance) {
    // A null store from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchKeywordsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchKeywordsStore get() {
    return provideSearchKeywordsStore(module);
  }
}
