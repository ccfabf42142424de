/*
 * Provides a process-wide entry point for runtime permission requests and hands each request to a
 * pluggable PermissionRequester. The requester comes from PrinterManager's permission checker, or
 * is an AndPermission-backed one when that checker is null. Bluetooth requests first check the
 * permissions already held and then pick the permission set by Android version.
 */
package com.dalveren.sz.printer.permission;

import android.content.Context;
import android.os.Build;

import com.dalveren.sz.printer.PrinterManager;

public class PermissionManager {
    private static volatile PermissionManager instance;

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * Never null, because the constructor substitutes the default requester.
     */
    public final PermissionRequester requestPermissions;

    public PermissionManager() {
        // Creating the shared instance therefore reaches into PrinterManager's singleton.
        this(PrinterManager.getInstance().getPermissionChecker());
    }

    public PermissionManager(PermissionRequester requestPermissions) {
        this.requestPermissions = requestPermissions == null ? new YanzhenjiePermissionRequester() : requestPermissions;
    }

    public void requestPermissions(Context context, GrantedCallback granted, DeniedCallback denied, String... permissions) {
        requestPermissions.requestPermissions(context, granted, denied, permissions);
    }

    /**
     * Asks for the Bluetooth scan and connect permissions (fine location before Android 12); when
     * they are already held, granted runs at once and no dialog is shown.
     */
    public void requestBluetoothPermission(Context context, GrantedCallback granted, DeniedCallback denied,
                                           PermissionDialogListener dialogListener) {
        if (BluetoothPermissionChecker.hasBluetoothPermission(context)) {
            granted.onGranted();
            return;
        }
        if (dialogListener != null) {
            // The dialog listener hears only about requests that will actually be made, not about
            // permissions already held.
            dialogListener.onDialogShow();
        }
        // API 31 is Android 12, where Bluetooth scan and connect are runtime permissions; older
        // versions gate Bluetooth scanning behind fine location instead.
        if (Build.VERSION.SDK_INT >= 31) {
            requestPermissions(context, granted, denied, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        } else {
            requestPermissions(context, granted, denied, "android.permission.ACCESS_FINE_LOCATION");
        }
    }
}
