/*
 * A singleton listener that tracks live activities in creation order, keyed by each activity's
 * hashCode as a string. stack holds the order and map holds weak references to the instances, so
 * tracking alone does not keep an activity alive. When more than two are tracked and an activity
 * other than the top starts or stops, the BaseActivity two places below the top is told it appears
 * or disappears. It also exposes the top activity and can finish every tracked one.
 */
package com.dalveren.app.application.lifecycle.listeners;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDefaults;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public enum  StackManager implements LifecycleDispatcher.LifecycleListener {
  INSTANCE;

  private static final String TAG = "StackManager";
  /**
   * Distance below the top of the activity that gets notified. The notify logic needs at least
   * three entries, since the size must exceed this.
   */
  private static final int THRESHOLD = 2;

  @NonNull
  private final ArrayList<String> stack = new ArrayList<>();
  @NonNull
  private final HashMap<String, WeakReference<Activity>> map = new HashMap<>();

  public void finishAllActivity() {
    // Map values have no defined order. Cleared, finishing or destroyed entries are skipped, and a
    // throw is logged and ends the loop early.
    Collection<WeakReference<Activity>> activities = map.values();
    try {
      for (WeakReference<Activity> weakReference : activities) {
        Activity weakActivity = weakReference.get();
        if (weakActivity != null && !weakActivity.isFinishing() && !weakActivity.isDestroyed()) {
          weakActivity.finish();
        }
      }
    } catch (Throwable throwable) {
      LogUtil.logException(TAG, throwable);
    }
  }

  public Activity getCurrentActivityOrNull() {
    // Returns null when nothing is tracked, or when the top entry's reference has already been
    // cleared.
    if (stack.size() > 0 && map.size() > 0) {
      String tag = stack.get(stack.size() - 1);
      WeakReference<Activity> weakReference = map.get(tag);
      if (weakReference == null) {
        return null;
      } else {
        return weakReference.get();
      }
    } else {
      return null;
    }
  }

  @Override
  public void onActivityCreated(Activity activity) {
    // The hashCode string serves as the shared key for both collections.
    String name = String.valueOf(activity.hashCode());
    stack.add(name);
    map.put(name, new WeakReference<>(activity));
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    String name = String.valueOf(activity.hashCode());
    // ArrayList.remove(Object) removes the first equal entry.
    stack.remove(name);
    map.remove(name);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    LifecycleDefaults.onPaused(this, activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    LifecycleDefaults.onResumed(this, activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    String name = String.valueOf(activity.hashCode());
    // With stack [A,B,C,D], a start of C (not the top) reads index 4-1-2=1, so B gets
    // onAppearInStack. A start of D itself does nothing, and a name missing from stack has index
    // -1, which also counts as not top.
    if (stack.size() > THRESHOLD) {
      boolean isTop = stack.indexOf(name) == stack.size() - 1;
      if (!isTop) {
        String tag = stack.get(stack.size() - 1 - THRESHOLD);
        // Relies on stack and map being kept in step, so map.get(tag) has an entry for any key
        // taken from stack.
        Activity targetActivity = map.get(tag).get();
        if (targetActivity != null && targetActivity instanceof BaseActivity) {
          BaseActivity baseActivity = (BaseActivity) targetActivity;
          printStack();
          LogUtil.debug(TAG, "\n------------\nSTACK_VISIBLE\n------------\n"
              + baseActivity.getScreenName());
          baseActivity.onAppearInStack();
        }
      }
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    String name = String.valueOf(activity.hashCode());
    // Mirrors onActivityStarted, but calls onDisappearInStack on the activity two below the top.
    if (stack.size() > THRESHOLD) {
      boolean isTop = stack.indexOf(name) == stack.size() - 1;
      if (!isTop) {
        String tag = stack.get(stack.size() - 1 - THRESHOLD);
        Activity targetActivity = map.get(tag).get();
        if (targetActivity != null && targetActivity instanceof BaseActivity) {
          BaseActivity baseActivity = (BaseActivity) targetActivity;
          printStack();
          LogUtil.debug(TAG, "\n------------\nSTACK_GONE\n------------\n"
              + baseActivity.getScreenName());
          baseActivity.onDisappearInStack();
        }
      }
    }
  }

  public void printStack() {
    String stackInfo = "\n------------\nSTACK\n------------\n";
    // Walks from the top down, and only BaseActivity entries whose reference is still live add
    // their screen name.
    for (int i = stack.size() - 1; i >= 0; i--) {
      String tag = stack.get(i);
      Activity activity = map.get(tag).get();
      if (activity != null && activity instanceof BaseActivity) {
        BaseActivity baseActivity = (BaseActivity) activity;
        stackInfo += baseActivity.getScreenName() + "\n";
      }
    }
    LogUtil.debug(TAG, stackInfo);
  }

  @Override
  public void onAppInForeground(ShopeeApplication application, Activity activity) {
    // App-level events are forwarded to the empty defaults.
    LifecycleDefaults.onAppInForeground(this, application, activity);
  }

  @Override
  public void onAppInBackground(ShopeeApplication application, Activity activity) {
    LifecycleDefaults.onAppInBackground(this, application, activity);
  }
}
