package com.ixtefen.android.appkit.tools;

/**
 * dp to pixel conversion with the application's display density.
 */
public final class DisplayUtils {

  private static final DisplayUtils INSTANCE = new DisplayUtils();

  private DisplayUtils() {
  }

  public static DisplayUtils getInstance() {
    return INSTANCE;
  }

  public int dpToPx(int dp) {
    return Math.round(dp * ResourceUtils.getDisplayDensity());
  }
}
