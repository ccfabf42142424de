package com.ixtefen.android.appkit.tools.helper;

import android.content.res.Resources;

/**
 * Fixed sizes in pixels (from dp at the screen's density) of images and loading views.
 */
public final class DimensHelper {

  public static final int LOADING_SIZE = dp(40);
  public static final int productImageSize = dp(120);
  public static final int thumbnailBaseSize = dp(60);

  private DimensHelper() {
  }

  private static int dp(float value) {
    return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
  }
}
