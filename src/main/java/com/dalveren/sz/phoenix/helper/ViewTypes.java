/*
 * Treats exactly four fixed view type numbers as special; every other value is an ordinary type.
 */
package com.dalveren.sz.phoenix.helper;

public class ViewTypes {

  public static boolean isSpecialViewType(int viewType) {
    return 1092 == viewType || 273 == viewType || 546 == viewType || 819 == viewType;
  }

  public static boolean isNotSpecialViewType(int viewType) {
    return !isSpecialViewType(viewType);
  }
}
