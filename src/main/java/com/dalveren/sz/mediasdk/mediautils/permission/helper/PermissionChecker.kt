/*
 * Tells whether the media SDK's pages may already read the device's media (the permissions of
 * PermissionUtils), without asking.
 */
package com.dalveren.sz.mediasdk.mediautils.permission.helper

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionChecker {
    companion object {
        @JvmStatic
        fun hasStoragePermission(context: Context): Boolean =
            PermissionUtils.getReadStoragePermissions().all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
    }
}
