package com.dalveren.app;

/**
 * Aliases for R.drawable ids. The ids come from the resource build and are not stable values.
 */
public final class DrawableRes {

  public static final int toast_error_icon = R.drawable.toast_error_icon;
}
