/*
 * Whether the swipe gesture tip of the template pages is still to be shown (once per install), and
 * the voice (TTS) new texts start with.
 */
package com.dalveren.sz.mediasdk.mediautils.utils;

import android.content.Context;

import com.dalveren.sz.mediasdk.ui.view.edit.tts.SSZTextTtsEntity;

public final class GestureTipHelper {
    private static final String PREFS = "media_sdk_gesture_tip";
    private static final String KEY = "show_gesture_tip";
    private static final String KEY_TTS = "default_tts_";

    private GestureTipHelper() {
    }

    public static boolean shouldShowGestureTip(Context context) {
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, true);
    }

    public static void setShouldShowGestureTip(Context context, boolean show) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, show).apply();
        }
    }

    /** The voice a new text of that sticker type starts with: the last one picked (none at first). */
    public static SSZTextTtsEntity getDefaultTts(Context context, int stickerType) {
        SSZTextTtsEntity tts = new SSZTextTtsEntity();
        if (context != null) {
            tts.setTts(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TTS + stickerType, -1));
        }
        return tts;
    }

    public static void setDefaultTts(Context context, int stickerType, int tts) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_TTS + stickerType, tts).apply();
        }
    }
}
