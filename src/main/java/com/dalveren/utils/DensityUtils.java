package com.dalveren.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversions with the system display density.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /** Pixel size for a dimension: never 0 for a positive dp, like a dimension pixel size. */
    public static int dpToPixelSize(float dp) {
        int px = dpToPx(dp);
        return px == 0 && dp > 0 ? 1 : px;
    }
}
