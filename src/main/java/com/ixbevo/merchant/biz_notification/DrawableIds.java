package com.ixbevo.merchant.biz_notification;

/**
 * The values must match the ids generated for the drawable resources.
 */
public final class DrawableIds {
  public static final int DRAWABLE_A = 2131231236;

  public static final int DRAWABLE_B = 2131231287;

  public static final int DRAWABLE_C = 2131232166;
}
