/*
 * Turns the component's crossUserStatusStore() method into a Provider. Every get() calls the
 * component again, so single-instance behaviour comes only from the DoubleCheck wrapper that
 * AppComponentImpl puts around it.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.CrossUserStatusStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrossUserStatusStoreFactory implements Provider<CrossUserStatusStore> {
  public final AppComponent module;

  public CrossUserStatusStoreFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public CrossUserStatusStore get() {
    return provideCrossUserStatusStore(module);
  }

  public static CrossUserStatusStoreFactory create(AppComponent module) {
    return new CrossUserStatusStoreFactory(module);
  }

  /**
   * A null from the component becomes a NullPointerException with this message instead of being
   * returned.
   */
  public static CrossUserStatusStore provideCrossUserStatusStore(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.crossUserStatusStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
