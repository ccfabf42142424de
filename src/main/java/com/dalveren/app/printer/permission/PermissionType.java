/*
 * Links each supported runtime permission to the string resources used for its denial toast and
 * for its settings dialog text. The two location types share one pair of resources and the two
 * Bluetooth types share another, so either member of a pair gives the same feedback.
 * parsePermission maps permission strings back to these types.
 */
package com.dalveren.app.printer.permission;

import android.Manifest;
import android.text.TextUtils;

import com.dalveren.app.printer.PrinterStrings;

import java.util.ArrayList;
import java.util.List;

public enum PermissionType {
    COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION,
            PrinterStrings.LOCATION_PERMISSION_TOAST, PrinterStrings.LOCATION_PERMISSION_MESSAGE),
    FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION,
            PrinterStrings.LOCATION_PERMISSION_TOAST, PrinterStrings.LOCATION_PERMISSION_MESSAGE),
    BLUETOOTH_CONNECT(
            Manifest.permission.BLUETOOTH_CONNECT,
            PrinterStrings.BLUETOOTH_PERMISSION_TOAST, PrinterStrings.BLUETOOTH_PERMISSION_MESSAGE),
    BLUETOOTH_SCAN(
            Manifest.permission.BLUETOOTH_SCAN,
            PrinterStrings.BLUETOOTH_PERMISSION_TOAST, PrinterStrings.BLUETOOTH_PERMISSION_MESSAGE);

    private final String permission;
    /**
     * String resource id of the short denial toast; showPermissionDialog also uses it as the
     * dialog title.
     */
    private final int toastStrId;
    /**
     * String resource id of the message shown in the settings dialog.
     */
    private final int dialogId;

    PermissionType(String permission, int toastStrId, int dialogId) {
        this.permission = permission;
        this.toastStrId = toastStrId;
        this.dialogId = dialogId;
    }

    /**
     * Returns, in input order, the types whose permission string equals each input. Unknown
     * strings and null elements are dropped, and a repeated input gives a repeated type. Example:
     * (ACCESS_FINE_LOCATION, "x", ACCESS_FINE_LOCATION) gives [FINE_LOCATION, FINE_LOCATION], and
     * a null array gives an empty one.
     */
    public static PermissionType[] parsePermission(String... list) {
        if (list == null) {
            return new PermissionType[0];
        }

        List<PermissionType> permissionList = new ArrayList<>();
        for (String permissionElement : list) {
            for (PermissionType element : values()) {
                if (TextUtils.equals(permissionElement, element.getPermission())) {
                    permissionList.add(element);
                }
            }
        }

        if (permissionList.isEmpty()) {
            return new PermissionType[0];
        }

        return permissionList.toArray(new PermissionType[0]);
    }

    public int getDialogId() {
        return dialogId;
    }

    public String getPermission() {
        return permission;
    }

    public int getToastStrId() {
        return toastStrId;
    }
}
