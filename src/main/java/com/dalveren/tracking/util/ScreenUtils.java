/*
 * Reports screen width, height, a width_height string and the orientation for a Context. Width and
 * height are read from the default display and cached in static fields. A zero result fails the
 * positive check, so the lookup repeats until a positive size comes back. Orientation is read
 * fresh on each call from the resource configuration.
 */
package com.dalveren.tracking.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {

  public static int cachedWidth;
  public static int cachedHeight;

  /**
   * 屏幕高度
   */
  public static int getScreenHeight(Context context) {
    if (cachedHeight > 0) return cachedHeight;

    if (context == null) return 0;
    WindowManager windowManager = (WindowManager) context
        .getSystemService(Context.WINDOW_SERVICE);
    Point outPoint = new Point();
    // From API 17, getRealSize gives the full display including system decorations. Older levels
    // fall back to getSize, which can leave them out.
    if (android.os.Build.VERSION.SDK_INT >= 17) {
      windowManager.getDefaultDisplay().getRealSize(outPoint);
    } else {
      windowManager.getDefaultDisplay().getSize(outPoint);
    }
    // Once positive, the cached value is never refreshed, so after rotation the height and width
    // keep the values from the first read.
    cachedHeight = outPoint.y;
    return cachedHeight;
  }

  /**
   * 屏幕模式
   */
  public static String getOrientation(Context context) {
    // Landscape is checked first. A null context, or a configuration that is neither landscape nor
    // portrait, yields unknown.
    if (ScreenUtils.isLandscape(context)) {
      return "landscape";
    } else if (ScreenUtils.isPortrait(context)) {
      return "portrait";
    } else {
      return "unknown";
    }
  }

  /**
   * 屏幕分辨率
   */
  public static String getScreenSize(Context context) {
    // For example, width 1080 and height 2340 give "1080_2340". A null context with empty caches
    // gives "0_0".
    return getScreenWidth(context) + "_" + getScreenHeight(context);
  }

  /**
   * 屏幕宽度
   */
  public static int getScreenWidth(Context context) {
    if (cachedWidth > 0) return cachedWidth;

    if (context == null) return 0;
    WindowManager windowManager = (WindowManager) context
        .getSystemService(Context.WINDOW_SERVICE);
    Point outPoint = new Point();
    if (android.os.Build.VERSION.SDK_INT >= 17) {
      windowManager.getDefaultDisplay().getRealSize(outPoint);
    } else {
      windowManager.getDefaultDisplay().getSize(outPoint);
    }
    cachedWidth = outPoint.x;
    return cachedWidth;
  }

  /**
   * 判断是否是横屏
   */
  @SuppressWarnings("WeakerAccess")
  public static boolean isLandscape(Context context) {
    if (context == null) return false;
    return context.getResources()
        .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * 判断是否是竖屏
   */
  @SuppressWarnings("WeakerAccess")
  public static boolean isPortrait(Context context) {
    if (context == null) return false;
    return context.getResources()
        .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
  }

}
