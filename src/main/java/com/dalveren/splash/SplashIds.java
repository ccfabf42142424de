package com.dalveren.splash;

import com.dalveren.app.R;

/**
 * View ids looked up in the launch screens' layouts.
 */
public final class SplashIds {

  public static final int fragmentContainer = R.id.splash_fragment_container;

  public static final int merchant_container = R.id.merchant_container;

  public static final int container_no_network = R.id.container_no_network;

  public static final int container_old_rn_bundle = R.id.container_old_rn_bundle;

  public static final int text_store_error_title = R.id.text_store_error_title;

  public static final int button_retry = R.id.button_retry;

  public static final int layout_account_setting = R.id.layout_account_setting;
}
