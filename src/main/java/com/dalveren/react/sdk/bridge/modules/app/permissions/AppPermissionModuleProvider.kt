/*
 * Serves permission check and request calls from the JS side by delegating to the current
 * Activity. Both methods first compare the Activity's tag from ReactTagUtil with the caller's
 * reactTag and answer with an error when they differ. When the tags match, a
 * PermissionHandler.Callback wraps the boolean result list in a ReactPermissionResponse. The
 * promise is nullable, so with a null promise every outcome is dropped.
 */
package com.dalveren.react.sdk.bridge.modules.app.permissions

import android.app.Activity
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactTagUtil
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.ReactPermissionResponse
import com.dalveren.web.sdk.bridge.module.permissions.PermissionAwareActivity
import com.dalveren.web.sdk.bridge.module.permissions.PermissionHandler
import com.dalveren.web.sdk.bridge.protocol.permissions.CheckPermissionRequest
import com.dalveren.web.sdk.bridge.protocol.permissions.RequestPermissionRequest

internal class AppPermissionModuleProvider : IAppPermissionModuleProvider {

    override fun checkAppPermission(currentActivity: Activity?, reactTag: Int, params: CheckPermissionRequest?, promise: PromiseResolver<DataResponse<ReactPermissionResponse>>?) {
        if (ReactTagUtil.getReactTag(currentActivity) != reactTag) {
            // The calling page is not the current activity's page, so answer with an error
            promise?.resolve(DataResponse.error())
            return
        }

        // The Activity must implement PermissionAwareActivity; any other Activity type makes this
        // cast throw.
        val activity = currentActivity as PermissionAwareActivity
        // With null params a null list is passed, and the Activity decides what that means.
        activity.checkAppPermissions(params?.getPermissionList(), object : PermissionHandler.Callback {
            override fun onResult(permissionResults: MutableList<Boolean>?) {
                // A null list means no per-permission answers came back, giving a plain error with
                // no data.
                if (permissionResults == null) {
                    promise?.resolve(DataResponse.error())
                } else {
                    promise?.resolve(DataResponse.success(ReactPermissionResponse(permissionResults)))
                }
            }
        })
    }

    override fun requestAppPermission(currentActivity: Activity?, reactTag: Int, paramsObject: RequestPermissionRequest?, promise: PromiseResolver<DataResponse<ReactPermissionResponse>>?) {
        if (ReactTagUtil.getReactTag(currentActivity) != reactTag) {
            // The calling page is not the current activity's page, so answer with an error
            promise?.resolve(DataResponse.error())
            return
        }

        val activity = currentActivity as PermissionAwareActivity
        // popupText travels with the list; both are null when paramsObject is null.
        activity.requestPermissions(paramsObject?.permissionList, paramsObject?.popupText, object : PermissionHandler.Callback {
            override fun onResult(permissionResults: MutableList<Boolean>?) {
                if (permissionResults == null) {
                    // Unlike checkAppPermission, a failed request resolves with error code 1 and
                    // an empty permission list, so JS still gets a response object, just with no
                    // entries.
                    promise?.resolve(DataResponse.error(1, ReactPermissionResponse(emptyList())))
                } else {
                    promise?.resolve(DataResponse.success(ReactPermissionResponse(permissionResults)))
                }
            }
        })
    }


}
