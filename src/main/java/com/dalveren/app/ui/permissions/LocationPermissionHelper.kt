/*
 * Checks location grants through ContextCompat. One method reports whether location can be used,
 * another decides from a request mode and the requested permission list whether to proceed, and a
 * third matches a permission name against background location.
 */
package com.dalveren.app.ui.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object LocationPermissionHelper {

    @JvmStatic
    fun hasLocationAccess(context: Context): Boolean {
        val hasFine = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val hasBackground = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // On Android 10+ with both grants this is true; otherwise it returns hasFine, so the
        // result always matches the fine-location grant.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasFine && hasBackground) {
            true
        } else {
            hasFine
        }
    }

    fun isActionable(context: Context, originalPermissions: List<String>?, requestMode: Int): Boolean {
        val hasBackgroundPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // A null list counts as background location not having been requested.
        val wasRequested = originalPermissions?.any { it == Manifest.permission.ACCESS_BACKGROUND_LOCATION } ?: false
        // Mode 1 is blocked only while a requested background location permission is still missing on Android 10+
        return if (requestMode == 1) {
            !(Build.VERSION.SDK_INT >= 29 && !hasBackgroundPermission && wasRequested)
        } else {
            // Any mode other than 0 or 1, such as 2, returns true, while mode 0 returns false.
            requestMode != 0
        }
    }

    fun isPermissionInBundle(permission: String) = permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION
}
