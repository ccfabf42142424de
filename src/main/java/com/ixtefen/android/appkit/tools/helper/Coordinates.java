package com.ixtefen.android.appkit.tools.helper;

import android.content.res.Resources;

/**
 * Fixed sizes in pixels (from dp at the screen's density) of thumbnails.
 */
public final class Coordinates {

  public static final int thumbnailSize = dp(100);

  private Coordinates() {
  }

  private static int dp(float value) {
    return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
  }
}
