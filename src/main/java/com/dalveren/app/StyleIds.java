package com.dalveren.app;

/**
 * Aliases for R.style ids. The ids come from the resource build and are not stable values.
 */
public final class StyleIds {

  public static final int bannerIndicator = R.style.banner_indicator;
}
