package com.dalveren.sz.chatbot.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Tells whether the app may draw the chat bubble over other apps.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /** Before Android 6 the overlay permission is granted at install time. */
    public static boolean hasFloatingPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
