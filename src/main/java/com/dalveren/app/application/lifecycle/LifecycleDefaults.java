package com.dalveren.app.application.lifecycle;

import android.app.Activity;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher.LifecycleListener;

// No-op default callbacks for lifecycle listeners.
public final class LifecycleDefaults {

  /**
   * Listeners delegate the callbacks they don't use to these methods. The listener argument is
   * ignored and every body is empty, so delegating has no effect.
   */
  public static void onPaused(LifecycleListener listener, Activity activity) {
  }

  public static void onResumed(LifecycleListener listener, Activity activity) {
  }

  public static void onAppInBackground(
      LifecycleListener listener,
      ShopeeApplication application,
      Activity activity) {
  }

  public static void onAppInForeground(
      LifecycleListener listener,
      ShopeeApplication application,
      Activity activity) {
  }

  public static void onCreated(LifecycleListener listener, Activity activity) {
  }

  public static void onDestroyed(LifecycleListener listener, Activity activity) {
  }

  public static void onStarted(LifecycleListener listener, Activity activity) {
  }

  public static void onStopped(LifecycleListener listener, Activity activity) {
  }
}
