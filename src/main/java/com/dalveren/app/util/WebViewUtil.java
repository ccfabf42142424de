package com.dalveren.app.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.dalveren.log.LogUtil;

/**
 * WebView setup done when the application attaches its base context.
 */
public final class WebViewUtil {

    private WebViewUtil() {
    }

    /**
     * From Android P a WebView data directory may serve only one process, so every process other
     * than the main one gets its own directory, suffixed with the process name.
     */
    public static void setup(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            String processName = Application.getProcessName();
            if (processName != null && !processName.equals(context.getPackageName())) {
                WebView.setDataDirectorySuffix(processName.replace(':', '_'));
            }
        } catch (Throwable e) {
            LogUtil.logException("WebViewUtil", e);
        }
    }
}
