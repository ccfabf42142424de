package com.dalveren.sz.printer.permission;

import android.content.Context;

import com.yanzhenjie.permission.b;

public class LocationPermissions {

    /**
     * Only fine location is checked; holding coarse location alone does not count here.
     */
    public static boolean hasLocationPermission(Context context) {
        return b.e(context, "android.permission.ACCESS_FINE_LOCATION");
    }

}
