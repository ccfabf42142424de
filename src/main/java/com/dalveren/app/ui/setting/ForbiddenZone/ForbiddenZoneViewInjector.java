/*
 * Static setters that each write one dependency into a public field of ForbiddenZoneView4. None
 * checks its argument, so a null is stored as given and a later call replaces the earlier value.
 * The setters may run in any order among themselves, but the fields that bindSettings reads must
 * be set before it runs.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.app.Activity;

import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.AppCoordinator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.navigator.Navigator;


public final class ForbiddenZoneViewInjector {
  public static void injectHostActivity(ForbiddenZoneView4 instance, Activity activity) {
    instance.hostActivity = activity;
  }

  public static void injectAppConfig(ForbiddenZoneView4 instance, AppCoordinator appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectUserStore(ForbiddenZoneView4 instance, ForbiddenZoneStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * environmentStore and cacheStore share the LoginStore type. This setter fills the one the view
   * reads environment, custom server and mock login settings from.
   */
  public static void injectEnvironmentStore(ForbiddenZoneView4 instance, LoginStore environment) {
    instance.environmentStore = environment;
  }

  public static void injectNavigator(ForbiddenZoneView4 instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(ForbiddenZoneView4 instance, ForbiddenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProgressHelper(
      ForbiddenZoneView4 instance, LoadingOverlay progressHelper) {
    instance.progressHelper = progressHelper;
  }

  public static void injectNetworkMonitor(
      ForbiddenZoneView4 instance, ViewLifecycleObserver networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectSettingConfigStore(
      ForbiddenZoneView4 instance, SettingConfigStore settingConfigStore) {
    instance.settingConfigStore = settingConfigStore;
  }

  /**
   * Fills the LoginStore that the cache dialog reads and writes its aggressive cache settings
   * through.
   */
  public static void injectCacheStore(ForbiddenZoneView4 instance, LoginStore cacheStore) {
    instance.cacheStore = cacheStore;
  }
}
