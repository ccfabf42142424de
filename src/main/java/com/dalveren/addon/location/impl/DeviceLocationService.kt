package com.dalveren.addon.location.impl

import android.app.Activity
import android.content.Intent
import android.location.Location
import com.dalveren.addon.location.LocationService
import com.dalveren.addon.location.proto.LocationCallback
import com.dalveren.addon.permissions.PermissionManager
import com.dalveren.addon.permissions.proto.PermissionRequest2
import com.dalveren.addon.permissions.proto.PopupTapAction
import com.ixtefen.location.LocationService.LSLocationPool
import com.ixtefen.location.LocationService.j

/**
 * Asks for the foreground location permission and, once granted, for one fix from the device's
 * location pool, which keeps it as the app's last location. LocationCallback declares no result
 * members, so nothing more is handed back to the caller.
 */
class DeviceLocationService : LocationService {

    override fun requestLocation(
        context: Activity,
        permissionManager: PermissionManager,
        enableHighAccuracy: Boolean,
        skipCachedLocation: Boolean,
        callback: LocationCallback
    ) {
        permissionManager.requestPermissions(
            context,
            PermissionRequest2(listOf("foreground_location")),
            object : PermissionManager.PermissionResultCallback {
                override fun onPermissionsResult(
                    resultList: List<Boolean>?,
                    authorizationStatus: List<Int>?,
                    popupTapAction: PopupTapAction?
                ) {
                    if (resultList?.any { it } != true) {
                        return
                    }
                    val pool = LSLocationPool.getInstance()
                    pool.B(!enableHighAccuracy)
                    pool.C(!skipCachedLocation)
                    pool.w(object : j {
                        override fun onError(errorCode: Int) {}
                        override fun onGetNiceLocation(location: Location) {}
                    })
                }
            })
    }

    override fun onActivityResult(context: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}
}
