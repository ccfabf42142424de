/*
 * Schedules React Native bundle update checks on the main thread through one Handler. Each allowed
 * check queues a barrier message delayed by the minimum interval and then a message that calls
 * ReactManager.checkUpdate. While the barrier is still queued, further checks are skipped, which
 * throttles bursts. init starts a regular loop that re-arms itself every regular interval, and
 * also checks whenever the app comes to the foreground. Both intervals are read as seconds from
 * the settings store and kept in milliseconds.
 */
package com.dalveren.react.bundle.hotupdate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDefaults;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.react.ReactManager;
import com.dalveren.log.LogUtil;
import com.dalveren.react.track.BundleReachTracker;

/**
 * Enum singleton; the constructor runs on first access and needs the application component to be
 * available.
 */
public enum RNCheckUpdateManager {
  INSTANCE;

  private static final String TAG = "RNCheckUpdateManager";
  /**
   * The barrier message is never handled. Only its presence in the queue matters, as the throttle
   * for canCheckUpdate.
   */
  private static final int MSG_CODE_CHECK_UPDATE_BARRIER = 0;
  private static final int MSG_CODE_CHECK_UPDATE = 1;
  private static final int MSG_CODE_CHECK_UPDATE_REGULAR = 2;

  private final long checkNewRnMinInterval;
  private final long checkNewRnRegularInterval;

  private final Handler mMainHandler;

  RNCheckUpdateManager() {
    SettingConfigStore settingConfigStore = ShopeeApplication.get().getComponent().settingConfigStore();
    // Example: a setting of 60 gives 60000 ms.
    checkNewRnMinInterval = settingConfigStore.getCheckNewRnMinInterval() * 1000L;
    checkNewRnRegularInterval = settingConfigStore.getCheckNewRnRegularInterval() * 1000L;
    LogUtil.infoFormatted(TAG, "instance initializer: checkNewRnMinInterval=%d, checkNewRnRegularInterval=%d", checkNewRnMinInterval, checkNewRnRegularInterval);

    mMainHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
          // Each regular tick checks with type 1 and schedules the next tick, so once started the
          // loop keeps running.
          case MSG_CODE_CHECK_UPDATE_REGULAR:
            checkUpdate(1);
            loopCheckUpdate(checkNewRnRegularInterval);
            break;
          case MSG_CODE_CHECK_UPDATE:
            // The actual check runs here, on a later main-loop turn after checkUpdate has
            // returned.
            ReactManager.INSTANCE.checkUpdate();
            break;
          default:
            break;
        }
      }
    };
  }

  private boolean canCheckUpdate() {
    // Example with a 60000 ms minimum: a check at 0 ms queues the barrier due at 60000. A
    // foreground event at 30000 ms is skipped. After the barrier is delivered, at 70000 ms a check
    // is allowed again.
    boolean canCheck = !mMainHandler.hasMessages(MSG_CODE_CHECK_UPDATE_BARRIER);
    LogUtil.info(TAG, "canCheckUpdate: canCheck=" + canCheck);
    return canCheck;
  }

  private void checkUpdate(int type) {
    LogUtil.info(TAG, "checkUpdate type=" + type);
    if (canCheckUpdate()) {
      BundleReachTracker.trackScene(type);
      // The barrier is queued before the check message, so any call that arrives before the check
      // runs is already throttled.
      mMainHandler.sendEmptyMessageDelayed(MSG_CODE_CHECK_UPDATE_BARRIER, checkNewRnMinInterval);
      mMainHandler.sendEmptyMessage(MSG_CODE_CHECK_UPDATE);
    }
  }

  private void loopCheckUpdate(long interval) {
    LogUtil.info(TAG, "loopCheckUpdate: interval=" + interval);
    mMainHandler.sendEmptyMessageDelayed(MSG_CODE_CHECK_UPDATE_REGULAR, interval);
  }

  /**
   * Each call queues another regular tick and adds another listener, so calling it once keeps a
   * single loop.
   */
  public void init() {
    LifecycleDispatcher lifecycleDispatcher = ShopeeApplication.get().getComponent().appLifeCycleManager();
    if (lifecycleDispatcher.isInBackground()) {
      // app is in background
      checkUpdate(2);
    }
    // The first regular check comes one full regular interval after init, not at once.
    loopCheckUpdate(checkNewRnRegularInterval);
    lifecycleDispatcher.addListener(new LifecycleDispatcher.LifecycleListener() {
      @Override
      public void onAppInForeground(ShopeeApplication shopeeApplication, Activity activity) {
        // foreground
        checkUpdate(2);
      }

      @Override
      public void onAppInBackground(ShopeeApplication shopeeApplication, Activity activity) {
        // background
      }

      // Activity callbacks only forward to LifecycleDefaults; just the foreground transition
      // triggers a check.
      @Override
      public void onActivityCreated(Activity activity) {
        LifecycleDefaults.onCreated(this, activity);
      }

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
      public void onActivityDestroyed(Activity activity) {
        LifecycleDefaults.onDestroyed(this, activity);
      }
    });
  }
}
