/*
 * Colour text of the media SDK: parses "#RRGGBB" / "#AARRGGBB" (0 for empty or invalid text) and
 * writes a colour as "#AARRGGBB".
 */
package com.dalveren.sz.mediasdk.mediautils.utils;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Locale;

public final class ColorParser {
    private ColorParser() {
    }

    public static int parseColor(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Color.parseColor(text.startsWith("#") ? text : "#" + text);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static String toHexString(int color) {
        return String.format(Locale.US, "#%08X", color);
    }
}
