/*
 * Produces a RatingShopeeStore from UserModule.provideRatingShopeeStore, which takes no
 * dependencies. Each get() calls the module again and keeps no copy.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.RatingShopeeStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideRatingShopeeStoreFactory implements Provider {
  private final UserModule module;

  public UserModule_ProvideRatingShopeeStoreFactory(UserModule module) {
    this.module = module;
  }

  public static UserModule_ProvideRatingShopeeStoreFactory create(UserModule module) {
    return new UserModule_ProvideRatingShopeeStoreFactory(module);
  }

  public static RatingShopeeStore provideRatingShopeeStore(UserModule instance) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRatingShopeeStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RatingShopeeStore get() {
    return provideRatingShopeeStore(module);
  }
}
