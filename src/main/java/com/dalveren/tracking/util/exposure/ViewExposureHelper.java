/*
 * Tracks an event once a view has stayed at least half visible for one second. The helper is
 * stored on the view as a tag and optionally observes a lifecycle. On resume it posts a visibility
 * check to a main-thread handler. That check starts a one-second delayed re-check, which fires
 * event.track if the view is still visible and resets otherwise. Pausing, or a failed check,
 * clears pending callbacks and the start time, so the timer starts over.
 */
package com.dalveren.tracking.util.exposure;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.tracking.model.ImpressionEvent;
import com.dalveren.tracking.model.TrackEvent;

import java.util.concurrent.TimeUnit;

public class ViewExposureHelper implements LifecycleObserver {

  public static final long exposureDelayMillis =  TimeUnit.SECONDS.toMillis(1);

  public long startTimeMillis;
  public final Handler handler;

  public static ViewExposureHelper getHelper(View view) {
    if (view == null) {
      return null;
    }
    // the helper is stored on the view under this tag key
    return (ViewExposureHelper) view.getTag(50331747);
  }

  @Keep
  public static ViewExposureHelper create(LifecycleOwner lifecycleOwner, View view, ImpressionEvent event) {
    ViewExposureHelper helper = new ViewExposureHelper(view, event);
    // Any earlier helper on the same view has its pending callbacks cancelled, and is removed from
    // the given lifecycle, before the new helper takes its tag slot.
    ViewExposureHelper previous = getHelper(view);
    if (previous != null) {
      previous.stopExposure();
    }
    if (lifecycleOwner != null) {
      if (previous != null) {
        lifecycleOwner.getLifecycle().removeObserver(previous);
      }
      lifecycleOwner.getLifecycle().addObserver(helper);
    }
    view.setTag(50331747, helper);
    return helper;
  }

  public TrackEvent event;
  public View view;

  public ViewExposureHelper(View view, TrackEvent event) {
    this.view = view;
    this.event = event;
    handler = new Handler(Looper.getMainLooper());
  }

  private void onVisibilityCheck() {
    if (ExposureChecker.isViewVisible(view)) {
      // startTimeMillis stays set after tracking, so later checks schedule nothing until
      // stopExposure resets it.
      event.track();
    } else {
      stopExposure();
    }
  }

  public void scheduleCheck() {
    // A helper without an event never schedules a check.
    if (event == null) return;
    ViewExposureHelper helper = this;
    handler.post(() -> helper.checkVisibility());
  }

  public final void checkVisibility() {
    boolean isVisible = ExposureChecker.isViewVisible(view);
    if (isVisible && isNotStarted()) {
      // The timer starts only from the not-started state, so repeated checks while the view is
      // visible do not queue extra delayed checks.
      handler.postDelayed(() -> onVisibilityCheck(), exposureDelayMillis);

      startTimeMillis = System.currentTimeMillis();
    } else if (!isVisible && isExposing()) {
      stopExposure();
    }
  }

  public final boolean isNotStarted() {
    return !isExposing();
  }

  public final boolean isExposing() {
    return startTimeMillis > 0;
  }

  /**
   * Passing null clears every pending runnable on this helper's own handler, including one posted
   * by scheduleCheck.
   */
  public void stopExposure() {
    handler.removeCallbacksAndMessages(null);
    startTimeMillis = 0;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause(){
    stopExposure();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume(){
    scheduleCheck();
  }
}
