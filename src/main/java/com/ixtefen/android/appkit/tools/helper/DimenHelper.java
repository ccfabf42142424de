package com.ixtefen.android.appkit.tools.helper;

import android.content.res.Resources;

/**
 * Fixed sizes in pixels (from dp at the screen's density) of lists, indicators and popups.
 */
public final class DimenHelper {

  public static final int INDICATOR_MARGIN = dp(8);
  public static final int INDICATOR_RADIUS = dp(3);
  public static final int contentBottomPadding = dp(8);
  public static final int contentEndPadding = dp(16);
  public static final int itemPadding = dp(4);
  public static final int sectionPadding = dp(12);
  public static final int spacingLarge = dp(16);
  public static final int spacingSmall = dp(4);

  private DimenHelper() {
  }

  private static int dp(float value) {
    return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
  }
}
