package com.ixbevo.merchant;

/**
 * The value must match the id generated for the layout resource.
 */
public final class LayoutIds {
  public static final int LAYOUT_A = 2130903043;

  /** The typed array of tutorial page images. */
  public static final int tutorialImages = LAYOUT_A;
}
