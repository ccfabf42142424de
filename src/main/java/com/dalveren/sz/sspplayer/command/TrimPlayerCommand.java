/*
 * Trims one clip of a multi-clip player (code 103): the clip at videoIndex plays from startTime
 * for duration seconds.
 */
package com.dalveren.sz.sspplayer.command;

public class TrimPlayerCommand extends PlayerCommand {
    private final int videoIndex;

    public TrimPlayerCommand(int videoIndex) {
        this.videoIndex = videoIndex;
    }

    public int getVideoIndex() {
        return videoIndex;
    }
}
