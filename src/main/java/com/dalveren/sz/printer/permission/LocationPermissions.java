/*
 * Checks through AndPermission whether the app already holds fine location permission, without
 * prompting the user.
 */
package com.dalveren.sz.printer.permission;

import android.content.Context;

import com.yanzhenjie.permission.AndPermission;

public class LocationPermissions {

    public static boolean hasLocationPermission(Context context) {
        return AndPermission.hasPermissions(context, "android.permission.ACCESS_FINE_LOCATION");
    }

}
