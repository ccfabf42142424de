/*
 * Adds FLAG_TRANSLUCENT_STATUS to the given window flags on API 23 and later, and returns them
 * unchanged on older versions.
 */
package com.dalveren.util;

import android.os.Build;
import android.view.WindowManager;

public class WindowFlagUtil {

    public static int withTranslucentStatus(int flag) {
        boolean extraFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        return extraFlags ? flag | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS : flag;
    }
}
