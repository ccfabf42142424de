/*
 * The camera's beauty strength (0..100) as the beauty panel (SSZBeautyView) last saved it.
 */
package com.dalveren.sz.mediasdk.util;

import android.content.Context;

public final class BeautyUtils {
    private static final String PREFS = "media_sdk_camera_beauty";
    private static final String KEY_BEAUTY_PCT = "beauty_pct";

    private BeautyUtils() {
    }

    public static int getBeautyPct(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_BEAUTY_PCT, 0);
    }

    public static void saveBeautyPct(Context context, int pct) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_BEAUTY_PCT, pct).apply();
        }
    }
}
