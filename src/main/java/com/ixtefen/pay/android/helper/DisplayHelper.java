package com.ixtefen.pay.android.helper;

import android.app.Activity;
import android.util.DisplayMetrics;

/** dp to pixel conversion with the display metrics of the activity that shows the payment views. */
public final class DisplayHelper {
    private static DisplayMetrics displayMetrics;

    private DisplayHelper() {
    }

    public static void init(Activity activity) {
        setDisplayMetrics(activity.getResources().getDisplayMetrics());
    }

    public static void setDisplayMetrics(DisplayMetrics metrics) {
        displayMetrics = metrics;
    }

    public static int dpToPx(int dp) {
        float density = displayMetrics != null ? displayMetrics.density : 1f;
        return Math.round(dp * density);
    }
}
