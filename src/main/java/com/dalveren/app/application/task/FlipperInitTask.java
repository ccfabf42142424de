/*
 * Startup task that initializes Flipper through FlipperInitializer unless the process skips app
 * creation. It extends PriorityBaseTask directly with a fixed priority of 5 and does not override
 * isOnMainThread, so its thread follows the Task default.
 */
package com.dalveren.app.application.task;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.flipper.FlipperInitializer;

public class FlipperInitTask extends PriorityBaseTask {
  public final Application application;

  public FlipperInitTask(@NonNull Application application) {
    this.application = application;
  }

  @Override
  public String name() {
    return "FlipperInitTask";
  }

  @Override
  public void run() throws Throwable {
    if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
      return;
    }
    FlipperInitializer.INSTANCE.initialize(application);
  }

  @Override
  public int getPriority() {
    return 5;
  }
}
