package com.dalveren.leego.util;

import android.content.res.Resources;

/** Screen metrics used to size the cells. */
public final class TangramViewMetrics {
    private TangramViewMetrics() {}

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float screenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
