package com.dalveren.splash;

import com.dalveren.app.R;

/**
 * Layout resource ids of the launch screens (SplashActivity, SplashFragment, MerchantHomeFragment).
 */
public final class SplashLayouts {

  public static final int activitySplash = R.layout.activity_splash;

  public static final int fragmentSplash = R.layout.fragment_splash;

  public static final int fragment_merchant_home = R.layout.fragment_merchant_home;
}
