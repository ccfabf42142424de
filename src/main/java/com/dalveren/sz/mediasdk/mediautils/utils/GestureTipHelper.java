/*
 * Whether the swipe gesture tip of the template pages is still to be shown (once per install).
 */
package com.dalveren.sz.mediasdk.mediautils.utils;

import android.content.Context;

public final class GestureTipHelper {
    private static final String PREFS = "media_sdk_gesture_tip";
    private static final String KEY = "show_gesture_tip";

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
}
