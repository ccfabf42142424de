package com.dalveren.splash;

import com.dalveren.app.R;

/**
 * Colour resource ids of the launch screens.
 */
public final class SplashColors {

  public static final int splash_background = R.color.splash_background;
}
