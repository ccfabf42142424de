/*
 * Priority-0 main-thread startup task that, unless the process skips app creation, takes the user
 * component and user info from a ComponentBuildTask and sets up tracking. It initializes the
 * tracker, runs a UserSessionManager and then sets up Google Analytics, in that order.
 */
package com.dalveren.app.application.task;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.TrackerSetupHelperKt;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.manager.UserSessionManager;

public class TrackerSetupTask extends PriorityZeroTask {

  public final Application application;
  /**
   * Read during run, so this ComponentBuildTask must have produced its user component and user
   * info by then.
   */
  public final ComponentBuildTask componentProvider;

  public TrackerSetupTask(@NonNull Application application, @NonNull ComponentBuildTask componentProvider) {
    this.application = application;
    this.componentProvider = componentProvider;
  }

  @Override
  public String name() {
    return "TrackerSetupTask";
  }

  @Override
  public void run() throws Throwable {
    if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
      return;
    }
    UserComponent userComponent = componentProvider.getUserComponent();
    setupTrackers(application, userComponent);
  }

  public void setupTrackers(Context applicationContext, UserComponent component) {
    TrackerSetupHelperKt.initializeTracker(applicationContext, component.settingConfigStore());

    // User info comes from componentProvider rather than from the component argument, so this
    // method still relies on that field even when a component is passed in.
    new UserSessionManager(componentProvider.getUserInfo()).execute();

    TrackerSetupHelperKt.setupGoogleAnalytics(applicationContext, component.settingConfigStore());
  }
}
