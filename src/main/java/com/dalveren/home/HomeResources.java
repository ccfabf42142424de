package com.dalveren.home;

import com.dalveren.app.R;

/**
 * Drawables of the home circle cell.
 * Each constant aliases an R.drawable entry; the values are assigned by the resource build, so refer to
 * these names and never store the raw integers.
 */
public final class HomeResources {

  public static final int BACKGROUND = R.drawable.home_circle_background;

  public static final int PLACEHOLDER = R.drawable.home_circle_placeholder;

  private HomeResources() {}
}
