/*
 * Startup task at priority 2 on the main thread that initializes the FabricClient singleton and
 * then records the logged-in user from the application's component on it, doing nothing in
 * processes that skip app creation.
 */
package com.dalveren.app.application.task;

import androidx.annotation.NonNull;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.FabricClient;

public class FabricClientInitTask extends PriorityTwoTask {

  public final ShopeeApplication application;

  public FabricClientInitTask(@NonNull ShopeeApplication application) {
    this.application = application;
  }

  @Override
  public boolean isOnMainThread() {
    return true;
  }

  @Override
  public String name() {
    return "FabricClientInitTask";
  }

  @Override
  public void run() throws Throwable {
    if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
      return;
    }
    initFabric(this.application);
  }

  /**
   * Calls initialize before setUser on the same singleton, and the user is read at call time;
   * calling this directly bypasses the process-skip check in run.
   */
  public static void initFabric(@NonNull ShopeeApplication application) {
    FabricClient.getInstance().initialize(application);
    FabricClient.getInstance().setUser(application.getComponent().loggedInUser());
  }
}
