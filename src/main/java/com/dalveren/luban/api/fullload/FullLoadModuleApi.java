/*
 * Declares full load timing, fed from activity hooks: key and touch dispatch, onKeyDown, new
 * intents and restarts. It also takes tab show and hide events on a View with its PageTracking.
 * getLoadTimeDebugInfo returns a LoadTimeDebugInfo for an int fromType.
 */
package com.dalveren.luban.api.fullload;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dalveren.luban.common.utils.page.PageTracking;

import org.jetbrains.annotations.NotNull;

/**
 * Full Load monitoring tool: public APIs
 */
public interface FullLoadModuleApi {


  LoadTimeDebugInfo getLoadTimeDebugInfo(int fromType);

  void dispatchKeyEvent(@NotNull Activity activity, @NotNull KeyEvent event);

  void dispatchTouchEvent(@NotNull Activity activity, MotionEvent event);

  void onActivityNewIntent(@NotNull Activity activity, @NotNull Intent intent);

  void onActivityRestart(@NotNull Activity activity);

  void onKeyDown(@NotNull Activity activity, int keyCode, @NotNull KeyEvent event);

  void onTabHide(@NotNull View view, @NotNull PageTracking tab);

  void onTabShow(@NotNull View view, @NotNull PageTracking tab);
}
