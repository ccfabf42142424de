package com.dalveren.home;

import com.dalveren.app.R;

/**
 * Strings of the native home screen.
 * Each constant aliases an R.string entry; the values are assigned by the resource build, so refer to
 * these names and never store the raw integers.
 */
public final class HomeStrings {

  public static final int currency_label = R.string.currency_label;

  public static final int my_application = R.string.my_application;

  public static final int my_application_pending = R.string.my_application_pending;

  public static final int notiCheckTitle = R.string.noti_check_title;

  public static final int notiCheckFirstMessage = R.string.noti_check_first_message;

  public static final int notiCheckSecondMessage = R.string.noti_check_second_message;

  public static final int notiCheckNow = R.string.noti_check_now;

  public static final int notiCheckLater = R.string.noti_check_later;

  public static final int notiCheckCancel = R.string.noti_check_cancel;

  public static final int DEFAULT = R.string.self_pickup_tooltip;

  private HomeStrings() {}
}
