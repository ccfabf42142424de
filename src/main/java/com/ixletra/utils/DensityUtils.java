/*
 * Converts dp to rounded pixels using the system display density, which is read once and cached
 * while the field is negative.
 */
package com.ixletra.utils;

import android.content.res.Resources;

public class DensityUtils {
    public static float density = -1;

    public static int dpToPx(float dp) {
        if (density < 0) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return (int) (dp * density + 0.5f);
    }
}
