/*
 * Turns per-activity start and stop calls into a single foreground event on the first start and a
 * single background event when the count drops back to zero, and reports each to the dispatcher.
 */
package com.dalveren.app.application.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

// Counts started activities to detect when the app moves to the foreground or background.
public class ForegroundTracker extends Handler {
  public final LifecycleDispatcher dispatcher;

  public int foregroundCount = 0;

  public ForegroundTracker(LifecycleDispatcher dispatcher) {
    super(Looper.getMainLooper());
    this.dispatcher = dispatcher;
  }

  public void onActivityStarted(Activity activity) {
    // The check runs before the increment, so only a start seen at zero reports foreground.
    // Starting A moves the count from 0 to 1 and fires; starting B then moves it from 1 to 2 and
    // does not.
    if (foregroundCount == 0) {
      dispatcher.dispatchAppInForeground(activity);
    }
    ++foregroundCount;
  }

  public void onActivityStopped(Activity activity) {
    // The decrement runs first, so stopping the last started activity, from 1 to 0, reports
    // background.
    --foregroundCount;
    if (foregroundCount == 0) {
      dispatcher.dispatchAppInBackground(activity);
    }
  }
}
