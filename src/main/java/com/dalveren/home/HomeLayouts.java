package com.dalveren.home;

import com.dalveren.app.R;

/**
 * Layouts of the native home screen and its cells.
 * Each constant aliases an R.layout entry; the values are assigned by the resource build, so refer to
 * these names and never store the raw integers.
 */
public final class HomeLayouts {

  public static final int home_view = R.layout.home_view;

  public static final int homeViewLayout = R.layout.home_view;

  public static final int title_bar = R.layout.title_bar;

  public static final int native_home_tab_content = R.layout.native_home_tab_content;

  public static final int home_empty_view = R.layout.home_empty_view;

  public static final int normal_banner = R.layout.normal_banner;

  public static final int slim_banner = R.layout.slim_banner;

  public static final int sales_summary = R.layout.sales_summary;

  public static final int normal_button = R.layout.normal_button;

  public static final int banner_item = R.layout.banner_item;

  public static final int HOME_CIRCLE_VIEW = R.layout.home_circle_view;

  public static final int HOME_CIRCLE_ITEM = R.layout.home_circle_item;

  private HomeLayouts() {}
}
