/*
 * Produces a NotificationSettingStore by calling UserModule.provideNotificationSettingStore, which
 * takes no dependencies. Each get() calls that method again, and this class keeps no copy of the
 * result.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.NotificationSettingStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideNotificationSettingStoreFactory implements Provider {
  private final UserModule module;

  public UserModule_ProvideNotificationSettingStoreFactory(UserModule module) {
    this.module = module;
  }

  public static UserModule_ProvideNotificationSettingStoreFactory create(UserModule module) {
    return new UserModule_ProvideNotificationSettingStoreFactory(module);
  }

  public static NotificationSettingStore provideNotificationSettingStore(UserModule instance) {
    // A null from the module causes checkNotNull to throw NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.provideNotificationSettingStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationSettingStore get() {
    return provideNotificationSettingStore(module);
  }
}
