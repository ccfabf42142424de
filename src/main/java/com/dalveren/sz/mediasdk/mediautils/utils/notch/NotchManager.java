package com.dalveren.sz.mediasdk.mediautils.utils.notch;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchCallback;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo;

/**
 * Reads the top display cutout of a page's window and hands it to the page. The read is posted to
 * the window's decor view, so it runs once the window is attached and its insets are known; before
 * Android 9 (no cutout API) the notch height is 0.
 */
public final class NotchManager {
    private static final NotchManager INSTANCE = new NotchManager();

    private NotchManager() {
    }

    public static NotchManager getInstance() {
        return INSTANCE;
    }

    public void requestNotchInfo(Activity activity, final NotchCallback callback) {
        if (activity == null || callback == null || activity.getWindow() == null) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                callback.onNotchInfoReady(new NotchInfo(readNotchHeight(decorView)));
            }
        });
    }

    private static int readNotchHeight(View decorView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        WindowInsets insets = decorView.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
