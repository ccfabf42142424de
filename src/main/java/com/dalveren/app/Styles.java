package com.dalveren.app;

/**
 * Aliases for R.style ids. The ids come from the resource build and are not stable values.
 */
public final class Styles {

  public static final int asyncInflateTheme = R.style.async_inflate_theme;
}
