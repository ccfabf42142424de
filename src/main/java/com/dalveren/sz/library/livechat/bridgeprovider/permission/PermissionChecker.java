package com.dalveren.sz.library.livechat.bridgeprovider.permission;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.jvm.JvmStatic;

public final class PermissionChecker {

    /**
     * Check if the permission 'ACCESS_BACKGROUND_LOCATION' is granted. Below Q, where
     * ACCESS_BACKGROUND_LOCATION cannot be requested on its own, ACCESS_FINE_LOCATION is checked instead.
     *
     * @param context current context
     * @return true if the checked permission is granted, false otherwise.
     */
    @JvmStatic
    public static boolean hasBackgroundLocationPermission(Context context) {
        // API 29 (Q) made background location a separate permission; on older versions fine
        // location is checked instead.
        String backgroundPermission = Build.VERSION.SDK_INT >= 29
                ? ACCESS_BACKGROUND_LOCATION : ACCESS_FINE_LOCATION;
        return ContextCompat.checkSelfPermission(context, backgroundPermission) == PERMISSION_GRANTED;
    }

    /**
     * Check whether permission ACCESS_FINE_LOCATION is granted.
     *
     * @param context current context
     * @return true if granted, false otherwise.
     */
    @JvmStatic
    public static boolean hasFineLocationPermission(Context context) {
        // Depends only on whether ACCESS_FINE_LOCATION is granted.
        return ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PERMISSION_GRANTED;
    }
}
