/*
 * Produces a PermissionAddon from a LoginStore and a PermissionRequestStore via
 * UserModule.providePermissionAddon. Construction only stores the two providers. Each get()
 * resolves both and calls the module again, so every call can yield a new addon.
 */
package com.dalveren.app.appuser;

import com.dalveren.addon.permissions.PermissionAddon;
import com.dalveren.app.data.store.PermissionRequestStore;
import com.dalveren.app.data.store.LoginStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidePermissionAddonFactory implements Provider {
  private final UserModule module;

  /**
   * Despite the generic name, this provider supplies the LoginStore.
   */
  private final Provider<LoginStore> storeProvider;

  /**
   * Supplies the PermissionRequestStore, the second argument to the module method.
   */
  private final Provider<PermissionRequestStore> permissionStoreProvider;

  public UserModule_ProvidePermissionAddonFactory(UserModule module,
      Provider<LoginStore> storeProvider, Provider<PermissionRequestStore> permissionStoreProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.permissionStoreProvider = permissionStoreProvider;
  }

  public static UserModule_ProvidePermissionAddonFactory create(UserModule module,
      Provider<LoginStore> storeProvider, Provider<PermissionRequestStore> permissionStoreProvider) {
    return new UserModule_ProvidePermissionAddonFactory(module, storeProvider, permissionStoreProvider);
  }

  public static PermissionAddon providePermissionAddon(UserModule instance, LoginStore store,
      PermissionRequestStore permissionStore) {
    // Takes the stores in order: LoginStore first, then PermissionRequestStore. A null addon from
    // the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePermissionAddon(store, permissionStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionAddon get() {
    // The LoginStore provider is queried before the permission store; a failure in the first stops
    // the second from being resolved.
    return providePermissionAddon(module, storeProvider.get(), permissionStoreProvider.get());
  }
}
