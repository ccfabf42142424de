package com.dalveren.app;

/**
 * Aliases for R.attr ids. The ids come from the resource build and are not stable values.
 */
public final class AttrIds {

  public static final int circlePageIndicator = R.attr.circle_page_indicator;

  public static final int pageIndicatorStyle = R.attr.page_indicator_style;
}
