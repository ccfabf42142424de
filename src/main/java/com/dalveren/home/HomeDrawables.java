package com.dalveren.home;

import com.dalveren.app.R;

/**
 * Drawables of the native home cells.
 * Each constant aliases an R.drawable entry; the values are assigned by the resource build, so refer to
 * these names and never store the raw integers.
 */
public final class HomeDrawables {

  public static final int ic_my_application = R.drawable.ic_my_application;

  public static final int normal_banner_placeholder = R.drawable.normal_banner_placeholder;

  public static final int slim_banner_placeholder = R.drawable.slim_banner_placeholder;

  public static final int normal_button_background = R.drawable.normal_button_background;

  public static final int sales_summary_background = R.drawable.sales_summary_background;

  public static final int notiCheckIcon = R.drawable.noti_check_icon;

  private HomeDrawables() {}
}
