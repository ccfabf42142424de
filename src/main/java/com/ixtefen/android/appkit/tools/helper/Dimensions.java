package com.ixtefen.android.appkit.tools.helper;

import android.content.res.Resources;

/**
 * Fixed sizes in pixels (from dp at the screen's density) of shadows.
 */
public final class Dimensions {

  public static final int shadowHeight = dp(4);

  private Dimensions() {
  }

  private static int dp(float value) {
    return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
  }
}
