/*
 * Helpers for values the media pages pass between each other in their intents and bundles.
 */
package com.dalveren.sz.mediasdk.util;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.dalveren.sz.mediasdk.mediautils.base.AppContext;

import com.dalveren.sz.player.business.BaseBusinessVideoPlayer;
import com.dalveren.sz.player.singlton.PlayerManager;

import java.util.UUID;

public final class IntentUtils {
    private IntentUtils() {
    }

    /** The media's index in the selection (KEY_POSITION) as text. */
    public static String formatPosition(int position) {
        return String.valueOf(position);
    }

    /** The tag of the shared player the page plays on (KEY_PLAYER_TAG); null gives the page a player of its own. */
    public static String getPlayerTag(Intent intent) {
        return intent == null ? null : intent.getStringExtra("KEY_PLAYER_TAG");
    }

    /** A fresh player tag, so that the pages opened next can play on the same player. */
    public static String newPlayerTag() {
        return "player_" + UUID.randomUUID();
    }

    /**
     * True when the position has reached the player's end: within the 15 ms that a seek without
     * looping stops short of it. False while the duration is unknown.
     */
    public static boolean isPlayEnd(long position, BaseBusinessVideoPlayer<?> player) {
        if (player == null) {
            return false;
        }
        long duration = player.getDuration();
        return duration > 0 && position >= duration - 15L;
    }

    /**
     * True while the player with this id is still loading its media (not ready), so its progress
     * ticks do not yet tell where the media is; false for no id.
     */
    public static boolean hasMedia(String playerId) {
        return playerId != null && !PlayerManager.isReady(playerId);
    }

    /**
     * True when the media the player with this id has loaded has a sound track of its own; false
     * for no id, before the player has its media, or when the file cannot be read.
     */
    public static boolean hasAudioTrack(String playerId) {
        Bundle info = PlayerManager.getInfo(playerId);
        String path = info == null ? null : info.getString("media_path");
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    /** On low memory: drops the images the pages keep in memory (they are loaded again when shown). */
    public static void clearMemory() {
        Glide.get(AppContext.getContext()).clearMemory();
    }
}
