/*
 * Supplies a DataPointJobConfigStore by calling UserModule.provideDataPointJobConfigStore. The
 * SettingConfigStore dependency is passed as a Lazy, so the module method decides whether and when
 * that store is built. Every get call runs the module method again.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.jobdispatcher.DataPointJobConfigStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideDataPointJobConfigStoreFactory implements Provider<DataPointJobConfigStore> {
  private final UserModule module;

  private final Provider<SettingConfigStore> storeProvider;

  public UserModule_ProvideDataPointJobConfigStoreFactory(UserModule module,
      Provider<SettingConfigStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public DataPointJobConfigStore get() {
    // DoubleCheck.lazy caches the first value taken from storeProvider. A new wrapper is made on
    // each get, so that cache lasts only as long as the store returned by this call.
    return provideDataPointJobConfigStore(module, DoubleCheck.lazy(storeProvider));
  }

  public static UserModule_ProvideDataPointJobConfigStoreFactory create(UserModule module,
      Provider<SettingConfigStore> storeProvider) {
    return new UserModule_ProvideDataPointJobConfigStoreFactory(module, storeProvider);
  }

  public static DataPointJobConfigStore provideDataPointJobConfigStore(UserModule instance,
      Lazy<SettingConfigStore> storeLazy) {
    return Preconditions.checkNotNull(instance.provideDataPointJobConfigStore(storeLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
