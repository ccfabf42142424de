package com.dalveren.sz.mediaplayer;

/**
 * Holds the player's drawable resource ids for its controller components.
 */
public final class PlayerDrawables {
    /** Play icon, hidden while the control is selected (playing). */
    public static final int controlIcon = R.drawable.media_sdk_player_control_icon;
    public static final int coverPlaceholder = R.drawable.media_sdk_player_cover_placeholder;

    private PlayerDrawables() {
    }
}
