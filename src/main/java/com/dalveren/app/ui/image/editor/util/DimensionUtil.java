package com.dalveren.app.ui.image.editor.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for a context's display.
 */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
