/*
 * Produces a ReactJobConfigStore by giving UserModule.provideReactJobConfigStore a Lazy handle to
 * the SettingConfigStore rather than the store itself. Because of this, the setting store is not
 * resolved when this factory or its result is built, only when the Lazy's get() is first called.
 * Each get() here creates a fresh Lazy and calls the module again.
 */
package com.dalveren.app.appuser;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.jobdispatcher.ReactJobConfigStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideReactJobConfigStoreFactory implements Provider {
  private final UserModule module;

  /**
   * Provider behind the Lazy; get() never queries it directly.
   */
  private final Provider<SettingConfigStore> storeProvider;

  public UserModule_ProvideReactJobConfigStoreFactory(UserModule module,
      Provider<SettingConfigStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static UserModule_ProvideReactJobConfigStoreFactory create(UserModule module,
      Provider<SettingConfigStore> storeProvider) {
    return new UserModule_ProvideReactJobConfigStoreFactory(module, storeProvider);
  }

  public static ReactJobConfigStore provideReactJobConfigStore(UserModule instance,
      Lazy<SettingConfigStore> settingConfigStoreLazy) {
    // Callers of this static form supply their own Lazy; a null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideReactJobConfigStore(settingConfigStoreLazy), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReactJobConfigStore get() {
    // DoubleCheck.lazy defers the first storeProvider.get() until the Lazy is used, then returns
    // that same value on later calls to that Lazy. Since a new Lazy is built per get(), two
    // ReactJobConfigStore results do not share one memoized value through this class.
    return provideReactJobConfigStore(module, DoubleCheck.lazy(storeProvider));
  }
}
