/*
 * Supplies a DataStorePackage by calling UserModule.provideDataStoreAddon, which takes no
 * dependencies, once per get call.
 */
package com.dalveren.app.appuser;

import com.dalveren.addon.datastore.DataStorePackage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideDataStoreAddonFactory implements Provider<DataStorePackage> {
  private final UserModule module;

  public UserModule_ProvideDataStoreAddonFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public DataStorePackage get() {
    return provideDataStoreAddon(module);
  }

  public static UserModule_ProvideDataStoreAddonFactory create(UserModule module) {
    return new UserModule_ProvideDataStoreAddonFactory(module);
  }

  public static DataStorePackage provideDataStoreAddon(UserModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than passing null to the code being injected.
    return Preconditions.checkNotNull(instance.provideDataStoreAddon(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
