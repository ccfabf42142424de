/*
 * Supplies a FollowCounter by calling UserModule.provideFollowCounter once per get call, with no
 * other dependencies.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.viewmodel.FollowCounter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFollowCounterFactory implements Provider<FollowCounter> {
  private final UserModule module;

  public UserModule_ProvideFollowCounterFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public FollowCounter get() {
    return provideFollowCounter(module);
  }

  public static UserModule_ProvideFollowCounterFactory create(UserModule module) {
    return new UserModule_ProvideFollowCounterFactory(module);
  }

  public static FollowCounter provideFollowCounter(UserModule instance) {
    // Rejects a null FollowCounter with NullPointerException, so injected fields never receive
    // null.
    return Preconditions.checkNotNull(instance.provideFollowCounter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
