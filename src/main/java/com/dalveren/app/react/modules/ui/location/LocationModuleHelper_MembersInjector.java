/*
 * Fills the two injected fields of a LocationModuleHelper from Dagger providers. create wraps the
 * providers in an injector. injectMembers then calls get on each provider, the permission manager
 * first and the setting store second, and writes each result straight into the helper's field. The
 * static inject methods can also be called on their own to set a single field, so the helper's
 * fields must be visible to this package.
 */
package com.dalveren.app.react.modules.ui.location;

import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.data.store.SettingConfigStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationModuleHelper_MembersInjector implements MembersInjector<LocationModuleHelper> {
  private final Provider<PermissionManager> permissionHandlerProvider;

  private final Provider<SettingConfigStore> settingConfigStoreProvider;

  public LocationModuleHelper_MembersInjector(
      Provider<PermissionManager> permissionHandlerProvider,
      Provider<SettingConfigStore> settingConfigStoreProvider) {
    this.permissionHandlerProvider = permissionHandlerProvider;
    this.settingConfigStoreProvider = settingConfigStoreProvider;
  }

  public static MembersInjector<LocationModuleHelper> create(
      Provider<PermissionManager> permissionHandlerProvider,
      Provider<SettingConfigStore> settingConfigStoreProvider) {
    return new LocationModuleHelper_MembersInjector(permissionHandlerProvider, settingConfigStoreProvider);
  }

  @Override
  public void injectMembers(LocationModuleHelper instance) {
    // Each injectMembers call asks both providers again, so whether helpers share instances
    // depends on the providers' scope.
    LocationModuleHelper_MembersInjector.injectPermissionHandler(instance, permissionHandlerProvider.get());
    LocationModuleHelper_MembersInjector.injectSettingConfigStore(instance, settingConfigStoreProvider.get());
  }

  public static void injectPermissionHandler(LocationModuleHelper instance,
      PermissionManager permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }

  public static void injectSettingConfigStore(LocationModuleHelper instance,
      SettingConfigStore settingConfigStore) {
    instance.settingConfigStore = settingConfigStore;
  }
}
