/*
 * Answers the getLocation bridge call by asking LocationHandler for a position, then completes the
 * pending callback with a GetLocationResponse. Status 1 carries coordinates, status 2 marks a
 * cancel and status 0 carries an error code. Activity results reach the base class first and then
 * the location handler.
 */
package com.dalveren.sz.livechat.addon.location.bridge.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalveren.sz.livechat.addon.common.CommonBridge
import com.dalveren.sz.livechat.addon.location.LocationHandler
import com.dalveren.sz.livechat.addon.location.proto.GetLocationRequest
import com.dalveren.sz.livechat.addon.location.proto.GetLocationResponse
import com.dalveren.sz.livechat.addon.location.proto.LocationListener
import com.dalveren.sz.livechat.addon.permission.PermissionRequester

class LocationWebBridge(
    context: Context,
    val locationManager: LocationHandler,
    val permissionManager: PermissionRequester
) : CommonBridge<GetLocationRequest, GetLocationResponse>(
    context,
    GetLocationRequest::class.java,
    GetLocationResponse::class.java
) {

    override fun getModuleName(): String {
        return "getLocation"
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(activity, requestCode, resultCode, data)
        // Forwards activity results to the location handler, which can receive results for the
        // requests it started.
        locationManager.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onBridgeCalled(request: GetLocationRequest?) {
        val callback = getCallback()
        // The context must be an Activity, or the cast throws. A missing request or a null hint
        // counts as false. The callback is fetched once before the request, so every listener
        // branch completes that same call.
        locationManager.requestLocation(getContext() as Activity, permissionManager, request?.noLocationServiceHint == true, true, object : LocationListener {
            override fun onLocation(latitude: Double, longitude: Double) {
                callback?.complete(GetLocationResponse(1, latitude, longitude))
            }

            override fun onCancel() {
                callback?.complete(GetLocationResponse(2))
            }

            override fun onError(error: Int) {
                callback?.complete(GetLocationResponse(0, error = error))
            }
        })
    }
}
