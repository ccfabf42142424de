/*
 * Supplies the UserInfo for the logged-in user by calling UserModule.provideLoggedInUser on every
 * get call.
 */
package com.dalveren.app.appuser;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideLoggedInUserFactory implements Provider<UserInfo> {
  private final UserModule module;

  public UserModule_ProvideLoggedInUserFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserInfo get() {
    return provideLoggedInUser(module);
  }

  public static UserModule_ProvideLoggedInUserFactory create(UserModule module) {
    return new UserModule_ProvideLoggedInUserFactory(module);
  }

  public static UserInfo provideLoggedInUser(UserModule instance) {
    // If the module has no user to return and yields null, this throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideLoggedInUser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
