/*
 * On the first foreground transition seen by this listener, queues a one-off cleanup on the data
 * executor: legacy cache and duration data are deleted, and a leftover ubt.mmap file under the
 * cache's tracker folder is removed when no UBT mmap process is active. The same transition also
 * schedules a recurring RCMD cleanup that first runs after 10 minutes and then every 10 minutes
 * after each run ends. All disk work runs on the data service, so the lifecycle callback itself
 * does no I/O.
 */
package com.dalveren.shopeetracker.callbacks;

import android.app.Activity;

import com.dalveren.shopeetracker.ShopeeTracker;
import com.dalveren.shopeetracker.data.CacheManager;
import com.dalveren.shopeetracker.duration.DurationManager;
import com.dalveren.shopeetracker.interfaces.RunnableWrapper;
import com.dalveren.shopeetracker.manager.ExecutorsManager;
import com.dalveren.shopeetracker.rcmd.RCMDStoreConfigInterface;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class ClearDatabaseListener implements TrackerLifecycleCallbacks.Listener {

  /**
   * Ensures both tasks are posted once per listener instance; without it every return to
   * foreground would add another fixed-delay schedule.
   */
  private boolean isFirstTimeLaunch = true;

  @Override
  public void onAppInForeground(Activity activity) {
    if (!isFirstTimeLaunch) {
      return;
    } else {
      isFirstTimeLaunch = false;
    }

    // Captured on the calling thread before queueing, so deleteLegacyDuration compares against the
    // foreground moment rather than the time the task happens to run.
    final long currentTime = System.currentTimeMillis();

    ExecutorsManager.INSTANCE
        .getDataService()
        .execute(
            RunnableWrapper.wrap(
                () -> {
                  CacheManager.INSTANCE.deleteLegacyData();
                  DurationManager.INSTANCE.deleteLegacyDuration(currentTime);
                  // The file is deleted only when getUbtMMAPProcess returns null.
                  if (ShopeeTracker.getInstance().getUbtMMAPProcess() != null) return;
                  File ubtCacheFolder =
                      new File(
                          ShopeeTracker.getInstance().getContext().getCacheDir().getAbsolutePath()
                              + "/tracker",
                          "ubt.mmap");
                  // The result of delete() is ignored, so a failed delete is not retried within
                  // this listener's lifetime.
                  if (!ubtCacheFolder.exists()) return;
                  ubtCacheFolder.delete();
                }));

    ExecutorsManager.INSTANCE
        .getDataService()
        .scheduleWithFixedDelay(
            RunnableWrapper.wrap(
                () -> {
                  final RCMDStoreConfigInterface RCMDConfig =
                      ShopeeTracker.getInstance().getRCMDStoreConfigInterface();
                  // Config is read on every run, so a config set after launch takes effect at the
                  // next tick; a null config skips only that tick.
                  if (RCMDConfig == null) {
                    return;
                  }

                  final CacheManager cacheManager = CacheManager.INSTANCE;
                  // The age limit is applied before the count rules.
                  cacheManager.deleteRCMDByTimestamp(RCMDConfig.durationLimitSecond());
                  cacheManager.deleteRCMDByCount(RCMDConfig.rules());
                }),
            10,
            10,
            TimeUnit.MINUTES);
  }

  @Override
  public void onAppInBackground(Activity activity) {}

  @Override
  public void onActivityCreated(Activity activity) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}
}
