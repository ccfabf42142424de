/*
 * The music players of the open music pages, by tag, so a page and its fragments share one
 * player.
 */
package com.dalveren.sz.mediasdk.util;

import android.content.Context;

import com.dalveren.sz.mediasdk.bgm.MusicPlayer;

import java.util.HashMap;
import java.util.Map;

public final class MusicPlayerManager {
    private static final MusicPlayerManager INSTANCE = new MusicPlayerManager();

    private final Map<String, MusicPlayer> players = new HashMap<>();

    private MusicPlayerManager() {
    }

    public static MusicPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Makes the tag's player unless it has one. */
    public synchronized void createPlayer(Context context, String tag) {
        if (!players.containsKey(tag)) {
            players.put(tag, new MusicPlayer(context));
        }
    }

    public synchronized MusicPlayer getPlayer(String tag) {
        return players.get(tag);
    }

    public synchronized void releasePlayer(String tag) {
        MusicPlayer player = players.remove(tag);
        if (player != null) {
            player.setListener(null);
            player.release();
        }
    }
}
