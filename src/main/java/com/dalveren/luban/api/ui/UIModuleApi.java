/*
 * Contract for a debug UI module: a floating debug window with buttons, messages and statuses
 * keyed by string, detail screens, and a cache keyed by string.
 */
package com.dalveren.luban.api.ui;

import android.app.Activity;
import android.content.Context;

public interface UIModuleApi {

  void hideDebugWindow();

  void saveCache(String key, Object data);

  <T> T getCache(String key);

  void showApmDetails(Context context, Object data);

  void showDebugWindow(Activity activity, boolean isAlwaysShowMemoryHeapFloatView);

  void showFullLoadDetails(Context context);

  void updateButton(ClickAction clickModule, boolean isEnabled);

  void updateMsg(String key, String value);

  void updateStatus(String key, String status);

  final class Defaults {

    /**
     * Bridge for updateButton's default argument: when bit 2 of i is set, the isEnabled flag
     * counts as omitted and is forced to false. For example, i=2 gives updateButton(clickAction,
     * false). A non-null obj always throws.
     */
    public static void updateButtonWithDefaults(
        UIModuleApi uIModuleApi,
        ClickAction clickAction,
        boolean z,
        int i,
        Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateButton");
      } else if ((i & 2) != 0) {
        z = false;
      }
      uIModuleApi.updateButton(clickAction, z);
    }
  }
}
