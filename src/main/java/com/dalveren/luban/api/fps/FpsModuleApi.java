/*
 * Declares FPS tracking, fed by touch events, tab show and hide, scrolling state with an int
 * index, and named scenes. A scene is opened with startScene, which also takes a needFps flag, and
 * closed with stopScene using the same scene string.
 */
package com.dalveren.luban.api.fps;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.dalveren.luban.common.utils.page.PageTracking;

import org.jetbrains.annotations.NotNull;

public interface FpsModuleApi {

  void addHomeScrollTag(@NotNull String action, @NotNull String tag);

  void dispatchTouchEvent(@NotNull Activity activity, MotionEvent ev);

  void onTabHide(Context context, @NotNull PageTracking tab);

  void onTabShow(Context context, @NotNull PageTracking tab);

  void setScrollingStatus(boolean scrolling, int index);

  void startScene(@NotNull String scene, boolean needFps);

  void stopScene(@NotNull String scene);
}
