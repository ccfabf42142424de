/*
 * Styleable attribute array; each index constant matches its attribute's position in the array.
 */
package com.dalveren.uicomponents;

public final class AspectAttrs {
  public static final int[] aspectAttrs =
  { R.attr.aspect_ratio
  , R.attr.match_width
  };

  public static final int aspectRatioIndex = 0;

  public static final int matchWidthIndex = 1;
}
