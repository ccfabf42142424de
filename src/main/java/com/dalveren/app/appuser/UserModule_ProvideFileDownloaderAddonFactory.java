/*
 * Produces a FileDownloaderAddon that depends on a PermissionAddon, through
 * UserModule.provideFileDownloaderAddon. The permission addon is fetched from its provider each
 * time get runs.
 */
package com.dalveren.app.appuser;

import com.dalveren.addon.filedownloader.FileDownloaderAddon;
import com.dalveren.addon.permissions.PermissionAddon;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFileDownloaderAddonFactory implements Provider<FileDownloaderAddon> {
  private final UserModule module;

  private final Provider<PermissionAddon> permissionAddonProvider;

  public UserModule_ProvideFileDownloaderAddonFactory(UserModule module,
      Provider<PermissionAddon> permissionAddonProvider) {
    this.module = module;
    this.permissionAddonProvider = permissionAddonProvider;
  }

  @Override
  public FileDownloaderAddon get() {
    // The PermissionAddon is resolved before the module method is invoked, so an error there
    // surfaces from this get call.
    return provideFileDownloaderAddon(module, permissionAddonProvider.get());
  }

  public static UserModule_ProvideFileDownloaderAddonFactory create(UserModule module,
      Provider<PermissionAddon> permissionAddonProvider) {
    return new UserModule_ProvideFileDownloaderAddonFactory(module, permissionAddonProvider);
  }

  /**
   * Static entry point that skips the provider lookup. A null return from the module throws
   * NullPointerException.
   */
  public static FileDownloaderAddon provideFileDownloaderAddon(UserModule instance,
      PermissionAddon permission) {
    return Preconditions.checkNotNull(instance.provideFileDownloaderAddon(permission), "Cannot return null from a non-@Nullable @Provides method");
  }
}
