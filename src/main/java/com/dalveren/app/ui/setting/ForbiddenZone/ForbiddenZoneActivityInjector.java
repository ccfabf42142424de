/*
 * Static setters that each copy one dependency into a public field of ForbiddenZoneActivity. None
 * of them checks its argument, so a null is stored as given and a repeat call overwrites the
 * earlier value.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.network.http.api.FacebookGraphApi;
import com.dalveren.app.util.EventBusWrapper;


public final class ForbiddenZoneActivityInjector {
  public static void injectLifecycle(
      ForbiddenZoneActivity instance, LifecycleDispatcher lifecycle) {
    instance.lifecycle = lifecycle;
  }

  public static void injectEventHelper(
      ForbiddenZoneActivity instance, EventBusWrapper eventHelper) {
    instance.eventBus = eventHelper;
  }

  public static void injectApiService(
      ForbiddenZoneActivity instance, FacebookGraphApi apiService) {
    instance.apiService = apiService;
  }

  public static void injectFilePicker(
      ForbiddenZoneActivity instance, FilePickerPlugin filePicker) {
    instance.filePicker = filePicker;
  }

  /**
   * Despite the parameter name, the LoginSession argument is written to the loginSession field.
   */
  public static void injectToastManager(
      ForbiddenZoneActivity instance, LoginSession toastManager) {
    instance.loginSession = toastManager;
  }

  /**
   * Writes the LoginStore argument into the activity's loginStore field.
   */
  public static void injectStore(ForbiddenZoneActivity instance, LoginStore store) {
    instance.loginStore = store;
  }

  public static void injectPermissions(
      ForbiddenZoneActivity instance, PermissionManager permissions) {
    instance.permissions = permissions;
  }
}
