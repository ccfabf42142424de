package com.dalveren.app;

/**
 * Aliases for R.style ids. The ids come from the resource build and are not stable values.
 */
public final class ThemeStyles {

  public static final int defaultTheme = R.style.default_theme;

  public static final int transparentTheme = R.style.transparent_theme;
}
