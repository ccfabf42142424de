/*
 * Dagger members injector for WebViewFilePicker: injectMembers takes one PermissionManager from
 * the provider on each call and assigns it to the picker's public permissionsAddon field. The
 * static helper makes the same assignment with a value passed in directly.
 */
package com.dalveren.app.ui.webview;

import com.dalveren.addon.permissions.PermissionManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WebViewFilePickerInjector implements MembersInjector<WebViewFilePicker> {
   private final Provider<PermissionManager> permissionsAddonProvider;

   public WebViewFilePickerInjector(Provider<PermissionManager> permissionsAddonProvider) {
      this.permissionsAddonProvider = permissionsAddonProvider;
   }

   public static void injectPermissionsAddon(WebViewFilePicker instance, PermissionManager permissionsAddon) {
      instance.permissionsAddon = permissionsAddon;
   }

   @Override
   public void injectMembers(WebViewFilePicker instance) {
      injectPermissionsAddon(instance, permissionsAddonProvider.get());
   }

}
