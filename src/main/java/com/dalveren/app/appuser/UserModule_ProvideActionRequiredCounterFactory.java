/*
 * Provides an ActionRequiredCounter by delegating to UserModule.provideActionRequiredCounter.
 * get() routes through the static helper, so both entry points apply the same non-null check.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.viewmodel.ActionRequiredCounter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideActionRequiredCounterFactory implements Provider<ActionRequiredCounter> {
  private final UserModule module;

  public UserModule_ProvideActionRequiredCounterFactory(UserModule module) {
    this.module = module;
  }

  public static ActionRequiredCounter provideActionRequiredCounter(UserModule instance) {
    // A null counter from the module becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideActionRequiredCounter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActionRequiredCounter get() {
    return provideActionRequiredCounter(this.module);
  }

  public static UserModule_ProvideActionRequiredCounterFactory create(UserModule module) {
    return new UserModule_ProvideActionRequiredCounterFactory(module);
  }
}
