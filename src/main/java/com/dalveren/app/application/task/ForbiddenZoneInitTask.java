/*
 * Main-thread startup task with priority 5 that, unless the process skips app creation, registers
 * the debug entrance and then puts JsonArrayHelper through resetState, releaseResources and warmUp
 * in that fixed order.
 */
package com.dalveren.app.application.task;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.ui.setting.debugEntrance.DebugEntranceHelper;
import com.dalveren.app.util.JsonArrayHelper;

public class ForbiddenZoneInitTask extends PriorityBaseTask {

  public ForbiddenZoneInitTask() {
  }

  @Override
  public boolean isOnMainThread() {
    return true;
  }

  @Override
  public String name() {
    return "ForbiddenZoneInitTask";
  }

  @Override
  public void run() throws Throwable {
    if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
      return;
    }
    DebugEntranceHelper.INSTANCE.registerAddingDebugEntrance();
    JsonArrayHelper.resetState();
    JsonArrayHelper.releaseResources();
    JsonArrayHelper.warmUp();
  }

  @Override
  public int getPriority() {
    return 5;
  }
}
