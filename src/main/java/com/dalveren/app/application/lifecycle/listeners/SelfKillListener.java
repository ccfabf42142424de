/*
 * Ends the process after the app has stayed in the background for a configured interval. Going to
 * the background records a timestamp and, if the interval is positive, schedules a check that many
 * seconds later. If still due, the check posts an activity kill signal on the UI bus and schedules
 * the real kill after a grace period. Both steps recheck the timestamp, and returning to the
 * foreground clears it and removes both pending tasks.
 */
package com.dalveren.app.application.lifecycle.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDefaults;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;

public class SelfKillListener implements LifecycleDispatcher.LifecycleListener {

  /**
   * Compared against the difference of two BBTimeHelper.now() values.
   */
  private static final long SELF_KILL_MIN_BACKGROUND_DURATION = 10;
  /**
   * Delay in milliseconds, as passed to postDelayed.
   */
  private static final long SELF_KILL_GRACE_TIME = 5000;
  /**
   * Interval last read from the settings, -1 until the first background event.
   */
  public static long sSelfKillInterval = -1;
  // Signals activities to finish first, then kills the process after a grace period.
  public Runnable selfKillCheckTask = new Runnable() {
    @Override
    public void run() {
      if (isSelfKillDue()) {
        EventBus.post(
            "ACTIVITY_KILL_SIGNAL",
            new EventData(),
            EventBus.BusType.UI_BUS
        );
        // Activities get the grace period to finish. The kill then runs only if it is still due
        // when this task fires.
        mainHandler.postDelayed(killProcessTask, SELF_KILL_GRACE_TIME);
      }
    }
  };
  public Runnable killProcessTask = new Runnable() {
    @Override
    public void run() {
      // This second check stops the kill if the app came back to the foreground during the grace
      // period.
      if (isSelfKillDue()) {
        Process.killProcess(Process.myPid());
      }
    }
  };
  /**
   * Zero means not in the background, and isBackgroundTooLong treats it as never due.
   */
  public int backgroundTimestamp = 0;
  public Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public void onActivityStarted(Activity activity) {
    LifecycleDefaults.onStarted(this, activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    LifecycleDefaults.onResumed(this, activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    LifecycleDefaults.onPaused(this, activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    LifecycleDefaults.onStopped(this, activity);
  }

  @Override
  public void onActivityCreated(Activity activity) {
    LifecycleDefaults.onCreated(this, activity);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    LifecycleDefaults.onDestroyed(this, activity);
  }

  @Override
  public void onAppInForeground(ShopeeApplication application, Activity activity) {
    // Clearing the timestamp makes any check that still runs return false. Removing both tasks
    // cancels a pending signal or kill, and does nothing if none is queued.
    backgroundTimestamp = 0;
    mainHandler.removeCallbacks(selfKillCheckTask);
    mainHandler.removeCallbacks(killProcessTask);
  }

  @Override
  public void onAppInBackground(ShopeeApplication application, Activity activity) {
    backgroundTimestamp = BBTimeHelper.now();
    // The interval is reread on every background event, so a settings change takes effect the next
    // time the app goes to the background.
    sSelfKillInterval = application.getComponent().settingConfigStore().selfKillInterval();
    if (sSelfKillInterval > 0) {
      // The interval is in seconds and converted here: 300 becomes a delay of 300000 ms. A value
      // of zero or less schedules nothing.
      mainHandler.postDelayed(selfKillCheckTask, sSelfKillInterval * 1000);
    }
  }

  public final boolean isSelfKillDue() {
    return isBackgroundTooLong();
  }

  private boolean isBackgroundTooLong() {
    if (backgroundTimestamp == 0) {
      return false;
    }
    int currentTimestamp = BBTimeHelper.now();
    // For example, a background time of 1000 with now at 1011 gives 11, which is due. With now at
    // 1010 the result is 10, which is not.
    return (currentTimestamp - backgroundTimestamp) > SELF_KILL_MIN_BACKGROUND_DURATION;
  }
}
