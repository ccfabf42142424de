package com.dalveren.home;

import com.dalveren.app.R;

/**
 * View ids of the native home screen and its cells.
 * Each constant aliases an R.id entry; the values are assigned by the resource build, so refer to
 * these names and never store the raw integers.
 */
public final class HomeIds {

  public static final int tab_view = R.id.tab_view;

  public static final int bottom_nav = R.id.bottom_nav;

  public static final int content_container = R.id.content_container;

  public static final int content_layout = R.id.content_layout;

  public static final int title_bar = R.id.title_bar;

  public static final int refresh_layout = R.id.refresh_layout;

  public static final int store_name = R.id.store_name;

  public static final int store_switch = R.id.store_switch;

  public static final int unread_count = R.id.unread_count;

  public static final int notification = R.id.notification;

  public static final int profile = R.id.profile;

  public static final int icon = R.id.icon;

  public static final int title = R.id.title;

  public static final int right_text = R.id.right_text;

  public static final int arrow = R.id.arrow;

  public static final int sales_title = R.id.sales_title;

  public static final int currency_label = R.id.currency_label;

  public static final int net_sales = R.id.net_sales;

  public static final int completed_count = R.id.completed_count;

  public static final int normal_banner = R.id.normal_banner;

  public static final int slim_banner = R.id.slim_banner;

  public static final int banner_image = R.id.banner_image;

  public static final int HOME_CIRCLE_RECYCLER = R.id.home_circle_recycler;

  public static final int IMAGE = R.id.home_circle_image;

  public static final int TITLE = R.id.home_circle_title;

  public static final int TIPS = R.id.home_circle_tips;

  private HomeIds() {}
}
