/*
 * Holds a single int constant whose name spells out its own value.
 */
package com.dalveren.app;

public final class AnimResIds {
  public static final int resId2131034122 = 2131034122;
}
