package com.ixbevo.merchant.biz_notification;

/**
 * Each ATTR_n is an index into ATTRS. Reordering ATTRS changes which attribute each index reads
 * from a typed array.
 */
public final class StyleableIds {
  public static final int[] ATTRS = new int[]{2130969156, 2130970069, 2130970469, 2130970471};

  public static final int ATTR_0 = 0;

  public static final int ATTR_1 = 1;

  public static final int ATTR_2 = 2;

  public static final int ATTR_3 = 3;
}
