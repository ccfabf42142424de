package com.dalveren.sz.player.business;

import com.dalveren.sz.player.bean.PlayerInfo;

/**
 * The play mode of a business player (its restore strategy), set by the page's player config.
 */
public enum PlayMode {
    DEFAULT,
    TRIM;

    /** Before the container and config are applied: a trim page starts paused. */
    public void beforeSetup(BaseBusinessVideoPlayer<?> player) {
        if (this == TRIM) {
            player.playerHandle.setPlayWhenReady(player, false);
        }
    }

    /**
     * After setup, with the handle's state from before it: by default a handle that was already
     * prepared keeps its position; a trim page starts where its config says.
     */
    public void afterSetup(BaseBusinessVideoPlayer<?> player, PlayerInfo info) {
        if (this == DEFAULT && info.prepared && info.position > 0) {
            player.seekSafely(info.position, false);
        }
    }
}
