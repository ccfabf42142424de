/*
 * Contract for getting the device location from an Activity, with a PermissionManager, accuracy
 * and cache flags and a callback, plus an Activity-result hook.
 */
package com.dalveren.addon.location;

import android.app.Activity;
import android.content.Intent;

import com.dalveren.addon.location.proto.LocationCallback;
import com.dalveren.addon.permissions.PermissionManager;

public interface LocationService {
    void requestLocation(
            Activity context,
            PermissionManager permissionManager,
            boolean enableHighAccuracy,
            boolean skipCachedLocation,
            LocationCallback callback
    );

    void onActivityResult(
            Activity context,
            int requestCode,
            int resultCode,
            Intent data
    );
}
