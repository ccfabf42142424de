/*
 * Checks and requests the permission to draw over other apps, using the application context for
 * the check and for the package name.
 */
package com.dalveren.lib.keepalive

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.dalveren.log.LogUtil
import com.dalveren.util.AppContextHolder

object OverlayPermissionHelper {
    // 回傳 true 表示尚未取得懸浮窗權限
    fun hasOverlayPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(AppContextHolder.getContext())

    @RequiresApi(Build.VERSION_CODES.M)
    fun requestOverlayPermission(ctx: Activity) {
        // Opens the system overlay settings page for this package. The result reaches the
        // activity's onActivityResult with request code 2, and a failed launch is logged rather
        // than thrown.
        val intent = Intent(
            android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + AppContextHolder.getContext().packageName)
        )
        ctx.runCatching {
            startActivityForResult(intent, 2)
        }.onFailure { LogUtil.logException("FloatWindowUtil", it) }
    }
}
