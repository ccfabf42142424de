package com.dalveren.react;

import com.dalveren.app.R;

/**
 * Page transitions of React pages: when a page opens, the new one holds still while the old one
 * leaves (openExit); when it closes, the page coming back enters (closeEnter) while the closing
 * one holds. "default" fades, "alternate" moves along the bottom edge.
 */
public final class ReactAnim {
  public static final int hold = R.anim.react_hold;
  public static final int openExitDefault = R.anim.react_fade_out;
  public static final int openExitAlternate = R.anim.react_slide_out_bottom;
  public static final int closeEnterDefault = R.anim.react_fade_in;
  public static final int closeEnterAlternate = R.anim.react_slide_in_bottom;
}
