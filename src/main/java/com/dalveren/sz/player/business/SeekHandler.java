/*
 * Holds a seek asked for before the player is ready; the event dispatcher sends it out once the
 * player reports it is prepared (3914).
 */
package com.dalveren.sz.player.business;

public final class SeekHandler {
    private final BaseBusinessVideoPlayer<?> player;
    private long pendingSeek = -1;

    public SeekHandler(BaseBusinessVideoPlayer<?> player) {
        this.player = player;
    }

    public void setPendingSeek(long pos) {
        pendingSeek = pos;
    }

    public void clear() {
        pendingSeek = -1;
    }

    /** Sends the queued seek, as a user seek, and forgets it. */
    public void flush() {
        if (pendingSeek >= 0) {
            long pos = pendingSeek;
            pendingSeek = -1;
            player.seekPlayer(pos, true);
        }
    }
}
