package com.ixtefen.android.appkit.tools.helper;

import android.content.res.Resources;

/**
 * Fixed sizes in pixels (from dp at the screen's density) of corners and shadows.
 */
public final class UiConstants {

  public static final float CORNER_RADIUS = dp(4);
  public static final int SHADOW_RADIUS = dp(2);

  private UiConstants() {
  }

  private static int dp(float value) {
    return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
  }
}
