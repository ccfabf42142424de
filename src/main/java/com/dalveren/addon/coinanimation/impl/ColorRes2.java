/*
 * Raw color resource IDs for the coin view background and the status bar strip.
 */
package com.dalveren.addon.coinanimation.impl;

public final class ColorRes2 {

    public static final int COLOR_BACKGROUND = 2131099714;

    public static final int COLOR_STATUS_BAR = 2131100852;
}
