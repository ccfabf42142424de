/*
 * Adapts the SDK's LifecycleModule to the application's LifecycleDispatcher. Each of the six
 * activity callbacks passes the activity unchanged to the matching dispatch method, with no
 * filtering or state of its own.
 */
package com.dalveren.app.sdk.modules;

import android.app.Activity;

import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.sdk.modules.ui.lifecycle.LifecycleModule;

public class ActivityLifecycleModule implements LifecycleModule {
  /**
   * The field is public and not final, so reassigning it changes where every later callback goes.
   */
  public LifecycleDispatcher lifecycle;

  public ActivityLifecycleModule(LifecycleDispatcher lifecycle) {
    this.lifecycle = lifecycle;
  }

  @Override
  public void onActivityCreated(Activity activity) {
    lifecycle.dispatchActivityCreated(activity);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    lifecycle.dispatchActivityDestroyed(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    lifecycle.dispatchActivityPaused(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    lifecycle.dispatchActivityResumed(activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    lifecycle.dispatchActivityStarted(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    lifecycle.dispatchActivityStopped(activity);
  }
}
