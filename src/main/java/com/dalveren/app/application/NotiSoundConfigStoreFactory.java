/*
 * Exposes the component's notiSoundConfigStore() as a Provider. Each get() asks the component
 * again, and caching comes only from the DoubleCheck wrapper added in AppComponentImpl.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.NotiSoundConfigStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotiSoundConfigStoreFactory implements Provider<NotiSoundConfigStore> {
  public final AppComponent module;

  public NotiSoundConfigStoreFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public NotiSoundConfigStore get() {
    return provideNotiSoundConfigStore(module);
  }

  public static NotiSoundConfigStoreFactory create(AppComponent module) {
    return new NotiSoundConfigStoreFactory(module);
  }

  /**
   * Turns a null store from the component into a NullPointerException carrying this message.
   */
  public static NotiSoundConfigStore provideNotiSoundConfigStore(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.notiSoundConfigStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
