/*
 * Holds static empty bodies for every LifecycleListener callback, each taking the listener as its
 * first argument so overriding listeners can forward to a shared default. The activity callbacks
 * exist under two names, and each onActivity* form delegates to its short form. Giving a short
 * form a body would therefore affect callers of both names.
 */
package com.dalveren.app.application.lifecycle;

import android.app.Activity;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher.LifecycleListener;

// No-op default callbacks for lifecycle listeners.
public final class LifecycleDefaults {

  /**
   * Does nothing. Listeners that override a callback only to forward here, such as
   * SelfKillListener and StackManager, get no behaviour from the call.
   */
  public static void onPaused(LifecycleListener listener, Activity activity) {
  }

  public static void onResumed(LifecycleListener listener, Activity activity) {
  }

  /**
   * The app-level defaults also take the application, matching LifecycleListener's
   * onAppInBackground and onAppInForeground.
   */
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

  // Some listeners call the defaults under these names.

  public static void onActivityCreated(LifecycleListener listener, Activity activity) {
    // Routes to the short-named default so both names share one body.
    onCreated(listener, activity);
  }

  public static void onActivityDestroyed(LifecycleListener listener, Activity activity) {
    onDestroyed(listener, activity);
  }

  public static void onActivityPaused(LifecycleListener listener, Activity activity) {
    onPaused(listener, activity);
  }

  public static void onActivityResumed(LifecycleListener listener, Activity activity) {
    onResumed(listener, activity);
  }

  public static void onActivityStarted(LifecycleListener listener, Activity activity) {
    onStarted(listener, activity);
  }

  public static void onActivityStopped(LifecycleListener listener, Activity activity) {
    onStopped(listener, activity);
  }
}
