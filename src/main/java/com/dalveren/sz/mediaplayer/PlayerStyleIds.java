/*
 * Holds three mode constants valued 1 to 3 and the player_config styleable attribute array.
 */
package com.dalveren.sz.mediaplayer;

public final class PlayerStyleIds {
    public static final int MODE_A = 1;
    public static final int MODE_B = 2;
    public static final int MODE_C = 3;

    public static final int[] PLAYER_ATTRS = R.styleable.player_config;
}
