/*
 * Hands out the component's LongRingtoneNotificationStore, with both get() and the static provide
 * going through the component and throwing if it returns null.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.longringtone.LongRingtoneNotificationStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RingtoneStoreFactory implements Provider<LongRingtoneNotificationStore> {
  public final AppComponent component;

  public RingtoneStoreFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public LongRingtoneNotificationStore get() {
    // Each call asks the component again. Whether the same store comes back is up to
    // provideLongRingtoneNotificationStore.
    return provide(component);
  }

  public static RingtoneStoreFactory create(AppComponent component) {
    return new RingtoneStoreFactory(component);
  }

  public static LongRingtoneNotificationStore provide(AppComponent instance) {
    LongRingtoneNotificationStore store = instance.provideLongRingtoneNotificationStore();
    Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
