/*
 * Collects drawable resource IDs, first as three raw values and then as named aliases read
 * straight from the app's generated R class.
 */
package com.ixbevo.merchant.biz_notification;

import com.dalveren.app.R;

public final class DrawableIds {
  public static final int DRAWABLE_A = 2131231236;

  public static final int DRAWABLE_B = 2131231287;

  public static final int DRAWABLE_C = 2131232166;
    public static final int passedButtonBackground = R.drawable.notiu_passed_button_background;
    public static final int failedButtonBackground = R.drawable.notiu_failed_button_background;
    public static final int listDivider = R.drawable.notiu_list_divider;
}
