/*
 * Logs runtime permission requests and user responses as tracking actions through the PageTracker
 * of the hosting BaseActivity. Both functions return silently when the activity is not a
 * BaseActivity or has no biTrackerV3. Each permission yields one action in the "permission_popup"
 * section, carrying its name and the activity's auto page view id as both builder data and target
 * data. Requests are also recorded in PermissionRequestStore. Responses are read from parallel
 * permission and grant-result arrays and reduced to a numeric code.
 */
package com.dalveren.app.tracking.trackingv3

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.google.gson.JsonObject
import com.dalveren.app.data.store.PermissionRequestStore
import com.dalveren.app.tracking.trackingv3.model.Info.InfoBuilder
import com.dalveren.app.ui.base.BaseActivity
import com.dalveren.autotracker.PageViewIdProvider

object PermissionTracker {
    fun logPermissionRequests(
        activity: Activity,
        validPermissionSet: HashSet<String>,
        permissionStore: PermissionRequestStore
    ) {
        val baseActivity = activity as? BaseActivity ?: return
        val biTracker: PageTracker = baseActivity.biTrackerV3 ?: return

        // HashSet iteration order is unspecified, so request events may be logged in any order.
        for (permission in validPermissionSet) {
            val trackingData = JsonObject()
            trackingData.addProperty("permission_type", permission)
            trackingData.addProperty("auto_page_view_id", PageViewIdProvider.getPageViewId(activity))

            biTracker.trackActionWithBuilder(
                "action_permission_request",
                InfoBuilder
                    .builder()
                    .withPageSection("permission_popup")
                    .withPageType("dynamics_page_type")
                    .withOperation("action_permission_request")
                    .withData(trackingData),
                trackingData
            )

            // Runs after the tracking call even when the tracker is disabled, since only
            // trackActionWithBuilder checks that flag.
            permissionStore.markPermissionRequested(permission)
        }
    }

    fun logPermissionResponses(activity: Activity, permissions: Array<String>, grantResults: IntArray) {
        val baseActivity = activity as? BaseActivity ?: return
        val biTracker: PageTracker = baseActivity.biTrackerV3 ?: return

        // grantResults must be at least as long as permissions, or indexing it throws.
        for (permissionIndex in permissions.indices) {
            val permission = permissions[permissionIndex]
            // The rationale is computed for every permission, granted ones included, but it only
            // matters when the grant check below fails.
            val showRationale = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION) {
                // background location is not a separate runtime permission before Android 10
                false
            } else {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            }

            // 2: granted, 11: denied but may be asked again, 10: denied and cannot be asked again
            val responseCode = if (grantResults[permissionIndex] == PackageManager.PERMISSION_GRANTED) {
                2
            } else if (showRationale) {
                11
            } else {
                // For example, a permission that was denied while the rationale flag is false gets
                // code 10. This includes ACCESS_BACKGROUND_LOCATION below Android 10, where the
                // flag is forced to false.
                10
            }

            val trackingData = JsonObject()
            trackingData.addProperty("permission_type", permission)
            trackingData.addProperty("auto_page_view_id", PageViewIdProvider.getPageViewId(activity))
            // The code is sent as a string, so a denial that may be asked again appears as "11".
            trackingData.addProperty("permission_response", responseCode.toString())

            biTracker.trackActionWithBuilder(
                "action_permission_response",
                InfoBuilder
                    .builder()
                    .withPageSection("permission_popup")
                    .withPageType("dynamics_page_type")
                    .withOperation("action_permission_response")
                    .withData(trackingData),
                trackingData
            )
        }
    }
}
