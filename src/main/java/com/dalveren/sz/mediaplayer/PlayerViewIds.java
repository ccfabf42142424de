/*
 * Exposes the resource id of the video view as a constant.
 */
package com.dalveren.sz.mediaplayer;

public final class PlayerViewIds {
    public static final int PLAYER_VIEW_ID = R.id.view_video;
}
