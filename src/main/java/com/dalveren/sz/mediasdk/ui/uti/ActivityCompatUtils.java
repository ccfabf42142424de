/*
 * Android 8.0 refuses a fixed orientation on a translucent or floating activity; needCompatFix
 * tells whether this activity is one the caller must fix before onCreate.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;

public final class ActivityCompatUtils {

    private ActivityCompatUtils() {
    }

    public static boolean needCompatFix(Activity activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return false;
        }
        TypedArray a = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            return a.getBoolean(0, false) || a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
    }
}
