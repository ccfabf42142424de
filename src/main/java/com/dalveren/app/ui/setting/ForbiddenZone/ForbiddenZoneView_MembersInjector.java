/*
 * Static setters that assign the injected Navigator, presenter and lifecycle observer directly
 * into the view's public fields.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;


public final class ForbiddenZoneView_MembersInjector {
  public static void injectUtilityHelper(ForbiddenZoneView5 instance, Navigator utilityHelper) {
    instance.utilityHelper = utilityHelper;
  }

  public static void injectPresenter(ForbiddenZoneView5 instance, ForbiddenZonePresenter2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectSessionProvider(
      ForbiddenZoneView5 instance, ViewLifecycleObserver sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }
}
