package com.dalveren.sz.printer.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether Bluetooth scanning is allowed: the scan and connect permissions from Android 12 on,
 * fine location before.
 */
public final class BluetoothPermissionChecker {

    private BluetoothPermissionChecker() {
    }

    public static boolean hasBluetoothPermission(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            return granted(context, "android.permission.BLUETOOTH_SCAN")
                    && granted(context, "android.permission.BLUETOOTH_CONNECT");
        }
        return LocationPermissions.hasLocationPermission(context);
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
