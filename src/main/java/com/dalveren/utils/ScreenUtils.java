package com.dalveren.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size and dp conversions for the shared dialogs and widgets.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
