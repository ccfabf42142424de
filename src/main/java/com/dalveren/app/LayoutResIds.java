/*
 * Holds a single int constant whose name spells out its own value.
 */
package com.dalveren.app;

public final class LayoutResIds {
  public static final int resId2131361818 = 2131361818;
}
