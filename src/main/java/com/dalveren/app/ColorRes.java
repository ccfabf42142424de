package com.dalveren.app;

/**
 * Aliases for R.color ids. The ids come from the resource build and are not stable values.
 */
public final class ColorRes {

  public static final int linkText = R.color.link_text;
}
