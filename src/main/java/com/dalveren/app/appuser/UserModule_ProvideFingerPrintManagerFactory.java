/*
 * Supplies a FingerPrintManager by calling UserModule.provideFingerPrintManager, which takes no
 * dependencies, on every get call.
 */
package com.dalveren.app.appuser;

import com.dalveren.security.FingerPrintManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFingerPrintManagerFactory implements Provider<FingerPrintManager> {
  private final UserModule module;

  public UserModule_ProvideFingerPrintManagerFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public FingerPrintManager get() {
    return provideFingerPrintManager(module);
  }

  public static UserModule_ProvideFingerPrintManagerFactory create(UserModule module) {
    return new UserModule_ProvideFingerPrintManagerFactory(module);
  }

  public static FingerPrintManager provideFingerPrintManager(UserModule instance) {
    // A null manager from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideFingerPrintManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
