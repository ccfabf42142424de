/*
 * Exposes the player layout resource id as a constant field.
 */
package com.dalveren.sz.mediaplayer;

/**
 * 这里是用于ids的引用
 */
public final class PlayerLayoutIds {
    public static final int PLAYER_LAYOUT_ID = R.layout.layout_player;
}
