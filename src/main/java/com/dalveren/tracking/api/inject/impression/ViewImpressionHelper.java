/*
 * Lifecycle-driven helper that holds a handler and a start time for the exposure of a view. The
 * helper is stored as a view tag and read back by getHelper; resume starts exposure, and pause
 * resets pending work and the start time.
 */
package com.dalveren.tracking.api.inject.impression;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.tracking.api.inject.target.ViewImpressionTarget;

import java.util.concurrent.TimeUnit;

public class ViewImpressionHelper implements LifecycleObserver {
  public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);
  public ViewImpressionTarget trigger;
  public Handler handler;
  public long startTime;

  static public ViewImpressionHelper getHelper(View view) {
    if (view == null) {
      return null;
    } else {
      // The cast assumes the tag under this key holds a ViewImpressionHelper; any other object
      // throws ClassCastException, and an unset tag returns null.
      return (ViewImpressionHelper) view.getTag(33554491);
    }
  }

  public void startExposure() {
    trigger.getHelper();
    throw null;
  }

  /**
   * 重置曝光状态，曝光器所在的view应该消失的时候调用
   * 如果由{@link Lifecycle} 控制的话 ，在 {@link Lifecycle.Event#ON_PAUSE} 调用
   */
  public void reset() {
    // A null token removes every pending callback and message on this handler, not only those
    // posted by this helper.
    handler.removeCallbacksAndMessages(null);
    startTime = 0;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause() {
    reset();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    startExposure();
    throw null;
  }
}
