/*
 * Brings a business player back to where it was: on a visible resume, a position saved while the
 * player was not prepared (savedPosition) is sought again.
 */
package com.dalveren.sz.player.business;

public final class ControlHelper {
    private final BaseBusinessVideoPlayer<?> player;

    public ControlHelper(BaseBusinessVideoPlayer<?> player) {
        this.player = player;
    }

    public void onResume() {
        long saved = player.getSavedPosition();
        if (saved > 0) {
            player.seekSafely(saved, false);
        }
    }
}
