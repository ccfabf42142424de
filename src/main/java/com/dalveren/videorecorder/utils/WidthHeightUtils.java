package com.dalveren.videorecorder.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.Pair;

/**
 * Output sizes for rendering: fits a video size into the screen, keeping its aspect ratio, with
 * even sides as video encoders need them.
 */
public final class WidthHeightUtils {

    private WidthHeightUtils() {
    }

    /**
     * The size (width, height) to render a width x height video at: scaled down, keeping the aspect
     * ratio, so that its long side fits the screen's long side and its short side the screen's short
     * side, then rounded down to even numbers. Null when the size or the screen size is unknown.
     * For example, 2160x3840 on a 1080x2340 screen gives 1080x1920.
     */
    public static Pair<Integer, Integer> adjustWidthHeight(Context context, int width, int height) {
        if (context == null || width <= 0 || height <= 0) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        if (screenShort <= 0) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) screenShort / Math.min(width, height),
                (float) screenLong / Math.max(width, height)));
        int adjustedWidth = Math.max(2, Math.round(width * scale) & ~1);
        int adjustedHeight = Math.max(2, Math.round(height * scale) & ~1);
        return new Pair<>(adjustedWidth, adjustedHeight);
    }
}
