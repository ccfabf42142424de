/*
 * Gathers the attribute IDs and index constants used to read a custom view's styled attributes.
 */
package com.ixbevo.merchant.biz_notification;

import com.dalveren.app.R;

public final class StyleableIds {
  public static final int[] ATTRS = new int[]{R.attr.attr7f040244, R.attr.attr7f0405d5, R.attr.attr7f040765, R.attr.attr7f040767};

  /**
   * ATTR_0 to ATTR_3 index into ATTRS, so ATTR_2 selects its third entry; they stay correct only
   * while ATTRS keeps its order and length of four.
   */
  public static final int ATTR_0 = 0;

  public static final int ATTR_1 = 1;

  public static final int ATTR_2 = 2;

  public static final int ATTR_3 = 3;
    public static final int[] styleableAttrs = R.styleable.NotificationItemView;
    public static final int textAttr = R.styleable.NotificationItemView_text;
    public static final int checkboxVisibleAttr = R.styleable.NotificationItemView_checkboxVisible;
    public static final int dividerVisibleAttr = R.styleable.NotificationItemView_dividerVisible;
    public static final int viewEnabledAttr = R.styleable.NotificationItemView_viewEnabled;
}
