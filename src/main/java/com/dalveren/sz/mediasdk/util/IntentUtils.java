/*
 * Helpers for values the media pages pass between each other in their intents and bundles.
 */
package com.dalveren.sz.mediasdk.util;

import android.content.Intent;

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
}
