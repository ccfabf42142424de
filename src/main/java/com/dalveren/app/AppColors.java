package com.dalveren.app;

/**
 * Aliases for R.color ids. The ids come from the resource build and are not stable values.
 */
public final class AppColors {

  public static final int debugTextColor = R.color.debug_text_color;
}
