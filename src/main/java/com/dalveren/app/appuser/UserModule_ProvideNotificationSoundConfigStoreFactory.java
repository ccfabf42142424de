/*
 * Produces a SoundPrefStore through UserModule.provideNotificationSoundConfigStore, which needs no
 * dependencies. Each get() calls the module method afresh.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.SoundPrefStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideNotificationSoundConfigStoreFactory implements Provider {
  private final UserModule module;

  public UserModule_ProvideNotificationSoundConfigStoreFactory(UserModule module) {
    this.module = module;
  }

  public static UserModule_ProvideNotificationSoundConfigStoreFactory create(UserModule module) {
    return new UserModule_ProvideNotificationSoundConfigStoreFactory(module);
  }

  public static SoundPrefStore provideNotificationSoundConfigStore(UserModule instance) {
    // The declared result is a SoundPrefStore, whatever the method name suggests; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationSoundConfigStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SoundPrefStore get() {
    return provideNotificationSoundConfigStore(module);
  }
}
