/*
 * Checks a permission for the app's context and runs an optional callback for the granted or
 * denied case.
 */
package com.dalveren.libdeviceinfo.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class PermissionChecker(private val context: Context) {
    fun withPermission(permission: String, onGranted: (() -> Unit)? = null, onDenied: (() -> Unit)? = null) {
        if (hasPermission(permission)) {
            // Exceptions from onGranted are swallowed, while those from onDenied reach the caller.
            runCatching { onGranted?.invoke() }
        } else {
            onDenied?.invoke()
        }
    }

    @Synchronized
    fun hasPermission(permission: String) : Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
}
