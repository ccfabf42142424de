/*
 * Startup task that depends on CcmsInitTask and registers a GrayscaleProvider with
 * IGrayscaleService, which it looks up through ARouter. The provider's logger forwards errors to
 * LogUtil.logException and debug lines to LogUtil.debug. Its priority is chosen each time it is
 * asked for, based on the launch-task optimization setting.
 */
package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.core.services.IGrayscaleService;
import com.dalveren.log.LogUtil;
import com.dalveren.sz.msstarter.IDependence;
import com.dalveren.twisted.grayscale.GrayscaleLogger;
import com.dalveren.twisted.grayscale.GrayscaleProvider;

import java.util.Collection;
import java.util.Collections;

public class GrayscaleInitTask extends PriorityOneTask {

  public final UserComponent userComponent;

  public GrayscaleInitTask(ShopeeApplication application) {
    this.userComponent = application.getComponent();
  }

  @Override
  public int getPriority() {
    // Read from the setting config store on every call, so the value depends on the store's state
    // when the scheduler asks; with the option enabled this yields 4, otherwise 1, the same value
    // the PriorityOneTask parent returns.
    return ShopeeApplication.get().getComponent().settingConfigStore().isLaunchTaskOptEnable() ? 4 : 1;
  }

  @Override
  public String name() {
    return "GrayscaleInitTask";
  }

  @Override
  public Collection<Class<? extends IDependence>> dependencies() {
    // Returns a single-element set, so CcmsInitTask is this task's only declared dependency.
    return Collections.singleton(CcmsInitTask.class);
  }

  @Override
  public void run() throws Throwable {
    // The registration below is skipped in processes that skip app creation.
    if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
      return;
    }
    // getLogger returns a new logger on every call, which sends errors and debug lines to
    // LogUtil.
    ARouter.getInstance().navigation(IGrayscaleService.class).registerGrayscale(new GrayscaleProvider() {
      @Nullable
      @Override
      public GrayscaleLogger getLogger() {
        return new GrayscaleLogger() {
          @Override
          public void error(@NonNull String tag, @NonNull Throwable throwable) {
            LogUtil.logException(tag, throwable);
          }

          @Override
          public void d(@NonNull String tag, @NonNull String message) {
            LogUtil.debug(tag, message);
          }
        };
      }
    });
  }
}
