package com.dalveren.chat.sdk.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions for the chat screens. The result of a request goes to the activity's
 * onRequestPermissionsResult under the given request code.
 */
object PermissionHelper {

    private const val PREFS = "chat_sdk_permissions"

    /**
     * Runs [onGranted] at once when every permission is held. Otherwise, when the user has
     * refused before and asked not to be asked again, a dialog ([titleRes], [settingsMessageRes])
     * offers the app's system settings through a [settingsButtonRes] button. In every other case
     * the permissions are requested, after a dialog with [rationaleMessageRes] when the system
     * advises a rationale and that id is not 0.
     */
    @JvmStatic
    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int,
        rationaleMessageRes: Int,
        titleRes: Int,
        settingsMessageRes: Int,
        settingsButtonRes: Int,
        onGranted: () -> Unit
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        val showRationale = missing.any {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val askedBefore = missing.all { prefs.getBoolean(it, false) }
        when {
            askedBefore && !showRationale -> {
                AlertDialog.Builder(activity)
                    .setTitle(titleRes)
                    .setMessage(settingsMessageRes)
                    .setPositiveButton(settingsButtonRes) { _, _ ->
                        activity.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.packageName, null)
                            )
                        )
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
            showRationale && rationaleMessageRes != 0 -> {
                AlertDialog.Builder(activity)
                    .setTitle(titleRes)
                    .setMessage(rationaleMessageRes)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        request(activity, missing, requestCode)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
            else -> request(activity, missing, requestCode)
        }
    }

    private fun request(activity: Activity, permissions: List<String>, requestCode: Int) {
        val editor = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        permissions.forEach { editor.putBoolean(it, true) }
        editor.apply()
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
    }
}
