/*
 * Screen sizes and measure specs of the media picker.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The measure spec for a layout size: wrap_content and match_parent measure unbounded. */
    public static int getMeasureSpec(int size) {
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT || size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    public static int makeMeasureSpec(int size) {
        return getMeasureSpec(size);
    }
}
