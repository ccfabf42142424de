/*
 * Supplies a MeCounter by calling UserModule.provideMeCounter, with no dependencies, every time
 * get runs.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.viewmodel.MeCounter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideMeCounterFactory implements Provider<MeCounter> {
  private final UserModule module;

  public UserModule_ProvideMeCounterFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public MeCounter get() {
    return provideMeCounter(module);
  }

  public static UserModule_ProvideMeCounterFactory create(UserModule module) {
    return new UserModule_ProvideMeCounterFactory(module);
  }

  public static MeCounter provideMeCounter(UserModule instance) {
    // A null MeCounter from the module is turned into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMeCounter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
