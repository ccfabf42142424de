/*
 * Records which keys have been seen before, using a private SharedPreferences file named after the
 * package plus an in-memory set for the current process. getInstance lazily builds one shared
 * instance with double-checked locking on the volatile field, so the Context of the first caller
 * is the one whose preferences are used.
 */
package com.dalveren.tracking.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class FirstStartManager {

  static public volatile FirstStartManager instance;

  public SharedPreferences preferences;
  public final Set<String> reportedKeys = new HashSet<>();

  public boolean isFirstStart;

  public static FirstStartManager getInstance(Context context) {
    if (instance == null) {
      synchronized (FirstStartManager.class) {
        if (instance == null) {
          instance = new FirstStartManager(context);
        }
      }
    }
    return instance;
  }

  public FirstStartManager(Context context) {
    preferences = context.getSharedPreferences(context.getPackageName() + "_tracking_first_start",
        Context.MODE_PRIVATE);
  }

  /**
   * 记录是否为首次上报
   */
  public boolean recordFirstEvent(String key) {
    // Returns true only when the key is in neither the in-memory set nor the preferences file.
    boolean firstStart = false;
    // 如果在记录中存在，说明不是第一次
    if (reportedKeys.contains(key)) {
      return false;
    }
    if (!preferences.contains(key)) {
      // 不存在说明是第一次上报
      firstStart = true;
    }
    // Each call that passes the in-memory check rewrites the key with the current time, so a key
    // counts as first only once across launches. A repeat call in the same process returns false
    // from the set without touching preferences.
    preferences.edit().putLong(key, System.currentTimeMillis()).apply();
    reportedKeys.add(key);
    return firstStart;
  }

  /**
   * app是否是第一次启动
   */
  public void checkAppFirstStart() {
    // The marker is written once and never cleared, so isFirstStart is true only on the first call
    // after the preferences file is empty. It stays false until this method runs.
    this.isFirstStart = !preferences.contains("key.is_app_first_start");
    if (this.isFirstStart) {
      preferences.edit().putBoolean("key.is_app_first_start", true).apply();
    }
  }

}
