/*
 * A Provider<DataPointStore> that forwards each get() to the component's dataPointStore() through
 * the static provide method. Callers can also use that method directly, without a factory
 * instance.
 */
package com.dalveren.app.application;

import com.dalveren.app.data.store.DataPointStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataPointStoreFactory implements Provider<DataPointStore> {
  public final AppComponent module;

  public DataPointStoreFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public DataPointStore get() {
    return provideDataPointStore(module);
  }

  public static DataPointStoreFactory create(AppComponent module) {
    return new DataPointStoreFactory(module);
  }

  /**
   * Throws NullPointerException if the component hands back null; otherwise the store is returned
   * as is.
   */
  public static DataPointStore provideDataPointStore(AppComponent instance) {
    return Preconditions.checkNotNull(
        instance.dataPointStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
