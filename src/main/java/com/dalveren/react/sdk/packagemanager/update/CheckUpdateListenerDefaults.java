/*
 * Empty fallback bodies for each stage of the check-update callback, for implementers that have
 * nothing to do at a stage. Each one is marked to run on the main thread, so the real callbacks
 * are expected there too.
 */
package com.dalveren.react.sdk.packagemanager.update;

import androidx.annotation.MainThread;

public final class CheckUpdateListenerDefaults {
  @MainThread
  public static void $default$onBundleReady(
      CheckUpdateListener _this,
      UpdateAppData.Business app) {}

  @MainThread
  public static void $default$onCheckRequestCompleted(
      CheckUpdateListener _this,
      UpdateAppData data) {}

  @MainThread
  public static void $default$onFail(
      CheckUpdateListener _this) {}

  @MainThread
  public static void $default$onFinish(CheckUpdateListener _this) {}

  @MainThread
  public static void $default$onStart(CheckUpdateListener _this) {}

  @MainThread
  public static void $default$onSuccess(CheckUpdateListener _this) {}
}
