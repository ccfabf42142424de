/*
 * Holds a single integer theme constant.
 */
package com.dalveren.multifunctionalcamera;

@SuppressWarnings("all")
public final class ThemeIds {
  public static final int THEME = 2131827393;
}
