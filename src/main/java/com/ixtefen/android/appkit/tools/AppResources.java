package com.ixtefen.android.appkit.tools;

import android.graphics.drawable.Drawable;

/**
 * Resource look-ups; the same as {@link ResourceUtils}.
 */
public final class AppResources {

  private AppResources() {
  }

  public static String getString(int id) {
    return ResourceUtils.getString(id);
  }

  public static String getFormattedString(int id, Object... args) {
    return ResourceUtils.getFormattedString(id, args);
  }

  public static int getColor(int id) {
    return ResourceUtils.getColor(id);
  }

  public static Drawable getDrawable(int id) {
    return ResourceUtils.getDrawable(id);
  }

  public static int getScreenWidth() {
    return ResourceUtils.getScreenWidth();
  }

  /** Re-reads the resources after a language change. */
  public static void refreshResources() {
    ResourceUtils.localize();
  }
}
