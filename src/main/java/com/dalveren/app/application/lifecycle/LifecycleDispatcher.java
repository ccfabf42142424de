/*
 * Fans lifecycle events out to every registered listener in list order. Activity start and stop go
 * to the ForegroundTracker first, and it may call dispatchAppInForeground or
 * dispatchAppInBackground before the per-activity callbacks reach the listeners. Listeners
 * therefore see the app-level event before the start or stop that caused it. inBackground follows
 * those transitions. The constructor builds the fixed listener list, and addListener appends to
 * its end.
 */
package com.dalveren.app.application.lifecycle;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.listeners.ActivityLifecycleListener;
import com.dalveren.app.application.lifecycle.listeners.AppLifecycleListener;
import com.dalveren.app.application.lifecycle.listeners.AppStateTrackingListener;
import com.dalveren.app.application.lifecycle.listeners.DslDataListener;
import com.dalveren.app.application.lifecycle.listeners.ForegroundPingListener;
import com.dalveren.app.application.lifecycle.listeners.KeepAliveListener;
import com.dalveren.app.application.lifecycle.listeners.NetworkSyncListener;
import com.dalveren.app.application.lifecycle.listeners.SelfKillListener;
import com.dalveren.app.application.lifecycle.listeners.StackManager;
import com.dalveren.app.manager.image.screenshot.ScreenshotLifecycleObserver;
import com.dalveren.app.tracking.performance.StarterTmsLifecycleListener;

import java.util.ArrayList;
import java.util.List;

public class LifecycleDispatcher implements AppLifeCycleManager {

  public final ForegroundTracker foregroundTracker;
  public final List<LifecycleListener> listeners;
  public final ShopeeApplication application;
  /**
   * Kept apart from the list so stopSession can reach it. It is assigned in initListeners.
   */
  public NetworkSyncListener trackingListener;
  /**
   * Starts true and stays so until the first activity start reports foreground.
   */
  public boolean inBackground = true;

  public boolean isInBackground() {
    return inBackground;
  }

  public LifecycleDispatcher(ShopeeApplication application) {
    this.application = application;
    // The tracker only calls back into this object while events are being dispatched, so it can be
    // created before the listener list exists.
    foregroundTracker = new ForegroundTracker(this);
    listeners = new ArrayList<>();
    // initListeners reads application.getComponent(), so the component must already be available
    // when this constructor runs.
    initListeners();
  }

  public void dispatchActivityCreated(Activity activity) {
    for (LifecycleListener listener : listeners) {
      listener.onActivityCreated(activity);
    }
  }

  public void dispatchActivityDestroyed(Activity activity) {
    for (LifecycleListener listener : listeners) {
      listener.onActivityDestroyed(activity);
    }
  }

  public void dispatchActivityPaused(Activity activity) {
    for (LifecycleListener listener : listeners) {
      listener.onActivityPaused(activity);
    }
  }

  public void dispatchActivityResumed(Activity activity) {
    for (LifecycleListener listener : listeners) {
      listener.onActivityResumed(activity);
    }
  }

  public void dispatchActivityStarted(Activity activity) {
    // Runs before the listener loop, so on the first start every listener gets onAppInForeground
    // before onActivityStarted.
    foregroundTracker.onActivityStarted(activity);

    for (LifecycleListener listener : listeners) {
      listener.onActivityStarted(activity);
    }
  }

  public void dispatchActivityStopped(Activity activity) {
    // Runs before the loop, so when the last activity stops, listeners get onAppInBackground
    // before that activity's onActivityStopped.
    foregroundTracker.onActivityStopped(activity);
    for (LifecycleListener listener : listeners) {
      listener.onActivityStopped(activity);
    }
  }

  public void addListener(@NonNull LifecycleListener listener) {
    // No duplicate check is made, so a listener added twice receives each event twice. New
    // listeners are notified after the built-in ones.
    listeners.add(listener);
  }

  public void dispatchAppInForeground(Activity activity) {
    // Set before the listeners run, so isInBackground already returns false inside their
    // callbacks.
    inBackground = false;
    for (LifecycleListener listener : listeners) {
      listener.onAppInForeground(application, activity);
    }
  }

  public void dispatchAppInBackground(Activity activity) {
    inBackground = true;
    for (LifecycleListener listener : listeners) {
      listener.onAppInBackground(application, activity);
    }
  }

  public void stopSession() {
    // Depends on trackingListener, which initListeners always sets during construction.
    trackingListener.requestLongDelay();
  }

  /**
   * List order is notification order, with the network sync listener first and KeepAliveListener
   * last.
   */
  public final void initListeners() {
    trackingListener = new NetworkSyncListener();
    listeners.add(trackingListener);
    listeners.add(new AppLifecycleListener());
    listeners.add(new SelfKillListener());
    listeners.add(new AppStateTrackingListener());
    listeners.add(new ActivityLifecycleListener());
    listeners.add(new ForegroundPingListener());
    listeners.add(new ScreenshotLifecycleObserver(application.getComponent().screenshotProvider()));
    listeners.add(new StarterTmsLifecycleListener());
    // The setting is read once at construction, and a later change does not add or remove
    // StackManager. When enabled it sits between the TMS listener and DslDataListener.
    if (application.getComponent().settingConfigStore().enableStackManager()) {
      listeners.add(StackManager.INSTANCE);
    }
    listeners.add(DslDataListener.INSTANCE);
    listeners.add(new KeepAliveListener());
  }

  /**
   * Every method has an empty default, so implementers override only the events they need.
   */
  public interface LifecycleListener {

    default void onActivityCreated(Activity activity) {
    }

    default void onActivityDestroyed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    default void onAppInForeground(ShopeeApplication application, Activity activity) {
    }

    default void onAppInBackground(ShopeeApplication application, Activity activity) {
    }
  }
}
