package com.ixtefen.android.appkit.tools.helper;

import android.content.res.Resources;

/**
 * Fixed sizes in pixels (from dp at the screen's density) of spacings, dots and pages.
 */
public final class DimensionHelper {

  public static final int DEFAULT_SPACING = dp(4);
  public static final int ITEM_SPACING = dp(2);
  public static final int MARGIN = dp(8);
  public static final int dotRadius = dp(3);
  public static final int gap = dp(8);
  public static final int indicatorMargin = dp(8);
  public static final int menuOffset = dp(8);
  public static final int pageOffset = dp(48);
  public static final int unitSize = dp(8);

  private DimensionHelper() {
  }

  private static int dp(float value) {
    return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
  }
}
