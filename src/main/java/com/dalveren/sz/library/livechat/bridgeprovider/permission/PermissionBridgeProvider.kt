package com.dalveren.sz.library.livechat.bridgeprovider.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalveren.addon.permissions.proto.PopupTapAction
import com.dalveren.sz.livechat.addon.permission.PermissionRequester
import com.dalveren.sz.livechat.addon.permission.proto.PermissionRequest

/**
 * Asks Android for the permissions a live chat page or the file picker names ("storage",
 * "location", "camera", "microphone", or a full Android permission name), remembers in the store
 * that each was asked once, and answers the callback from the activity's permission result.
 * Results: one granted flag per requested name; statuses 1 granted, 0 denied.
 */
class PermissionBridgeProvider(private val store: PermissionRequestStore) : PermissionRequester {

    private var pendingNames: List<String> = emptyList()
    private var pendingCallback: PermissionRequester.PermissionResultCallback? = null

    override fun requestPermissions(
        activity: Activity,
        permissionRequest2: PermissionRequest,
        permissionResultCallback: PermissionRequester.PermissionResultCallback
    ) {
        val names = permissionRequest2.permissionList
        val missing = names.flatMap { androidPermissions(it) }
            .filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
            .distinct()
        if (missing.isEmpty()) {
            answer(activity, names, permissionResultCallback)
            return
        }
        val editor = store.preferences.edit()
        missing.forEach { editor.putBoolean(it + "_permissionRequestedOnce_preference", true) }
        editor.apply()
        pendingNames = names
        pendingCallback = permissionResultCallback
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val callback = pendingCallback ?: return
        pendingCallback = null
        answer(activity, pendingNames, callback)
    }

    private fun answer(activity: Activity, names: List<String>, callback: PermissionRequester.PermissionResultCallback) {
        val results = names.map { name ->
            androidPermissions(name).all {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }
        }
        callback.onResult(results, results.map { if (it) 1 else 0 }, PopupTapAction.NONE)
    }

    private fun androidPermissions(name: String): List<String> = when (name) {
        "storage" -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        "location" -> listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        "camera" -> listOf(Manifest.permission.CAMERA)
        "microphone" -> listOf(Manifest.permission.RECORD_AUDIO)
        else -> listOf(name)
    }

    companion object {
        private const val REQUEST_CODE = 4101
    }
}
