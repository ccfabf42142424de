package com.ixtefen.android.appkit.tools;

/**
 * Resource look-ups; the same as {@link ResourceUtils}.
 */
public final class ResourceHelper {

  private ResourceHelper() {
  }

  public static String getString(int id) {
    return ResourceUtils.getString(id);
  }

  public static String getString(int id, Object... args) {
    return ResourceUtils.getString(id, args);
  }

  public static int getColor(int id) {
    return ResourceUtils.getColor(id);
  }

  public static int getDimensionPixelSize(int id) {
    return ResourceUtils.getDimensionPixelSize(id);
  }
}
