/*
 * A snapshot of a player handle (see PlayerHandle.getInfo): position, duration, whether it was
 * playing, prepared, and its media, taken before a setup changes them.
 */
package com.dalveren.sz.player.bean;

import android.os.Bundle;

public class PlayerInfo {
    public final long position;
    public final long duration;
    public final boolean playing;
    public final boolean prepared;
    public final String mediaPath;

    public PlayerInfo(Bundle info) {
        position = info.getLong("position", 0L);
        duration = info.getLong("duration", 0L);
        playing = info.getBoolean("playing", false);
        prepared = info.getBoolean("prepared", false);
        mediaPath = info.getString("media_path", "");
    }
}
