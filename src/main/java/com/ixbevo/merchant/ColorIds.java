/*
 * Holds color resource IDs as constants: four raw values, then tutorial names that alias them one
 * to one, so retargeting a tutorial color means changing only its alias.
 */
package com.ixbevo.merchant;

public final class ColorIds {
  public static final int COLOR_A = 2131100232;

  public static final int COLOR_B = 2131100233;

  public static final int COLOR_C = 2131100234;

  public static final int COLOR_D = 2131100235;

  /** The tutorial colors, in the order TutorialModule reads them. */
  public static final int tutorialBgColor = COLOR_A;

  public static final int tutorialActiveIndicatorColor = COLOR_B;

  public static final int tutorialButtonBgColor = COLOR_C;

  public static final int tutorialButtonTextColor = COLOR_D;
}
