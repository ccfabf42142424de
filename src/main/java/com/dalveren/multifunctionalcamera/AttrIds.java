/*
 * Pairs the functionType attribute array with the index that reads it.
 */
package com.dalveren.multifunctionalcamera;

import com.dalveren.app.R;

@SuppressWarnings("all")
public final class AttrIds {
  public static final int ATTR_INDEX = 0;
  public static final int[] ATTRS = new int[] {
    R.attr.functionType
  };
}
