package com.dalveren.splash;

import com.dalveren.app.R;

/**
 * Theme resource ids of the launch screens.
 */
public final class SplashStyles {

  public static final int merchantHomeTheme = R.style.MerchantHomeTheme;
}
