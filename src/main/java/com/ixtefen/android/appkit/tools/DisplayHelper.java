package com.ixtefen.android.appkit.tools;

/**
 * dp to pixel conversion with the application's display density.
 */
public final class DisplayHelper {

  private static final DisplayHelper INSTANCE = new DisplayHelper();

  private DisplayHelper() {
  }

  public static DisplayHelper getInstance() {
    return INSTANCE;
  }

  public int dpToPx(int dp) {
    return Math.round(dp * ResourceUtils.getDisplayDensity());
  }
}
