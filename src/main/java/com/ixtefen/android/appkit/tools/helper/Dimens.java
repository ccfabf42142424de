package com.ixtefen.android.appkit.tools.helper;

import android.content.res.Resources;

/**
 * Fixed sizes in pixels (from dp at the screen's density) of action bars, icons and indicators.
 */
public final class Dimens {

  public static final int ACTION_BAR_HEIGHT = dp(56);
  public static final int CIRCLE_RADIUS = dp(24);
  public static final int HORIZONTAL_MARGINS = dp(32);
  public static final int ICON_INSET = dp(4);
  public static final int ICON_SIZE = dp(16);
  public static final int ICON_TOP_PADDING = dp(2);
  public static final int MARGIN = dp(8);
  public static final int SPACER_WIDTH = dp(8);
  public static final int STROKE_WIDTH = dp(3);
  public static final int pageIndicatorBottomMargin = dp(8);
  public static final int pageIndicatorRadius = dp(3);
  public static final int tabUnderlineHeight = dp(2);

  private Dimens() {
  }

  private static int dp(float value) {
    return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
  }
}
