/*
 * Connects the location React module to the LocationService for one React host. requestLocation
 * passes the host's context, a PermissionManager, the request's hint flag and a callback wrapping
 * the promise resolver to the service. onActivityResult forwards activity results to the same
 * service, again with the host's context.
 */
package com.dalveren.addon.location.bridge.react

import android.content.Intent
import com.dalveren.addon.location.LocationService
import com.dalveren.addon.location.proto.GetLocationRequest
import com.dalveren.addon.location.proto.LocationCallback
import com.dalveren.addon.permissions.PermissionManager
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper

class LocationHelper(
    private val provider: LocationService,
    private val permissionHelper: PermissionManager,
    private val reactHost: IReactHost
) : ReactBaseModuleHelper() {

    fun requestLocation(request: GetLocationRequest, resolver: PromiseResolver<Any>) {
        // A missing noLocationServiceHint is treated as false. The fourth argument is always false
        // here.
        provider.requestLocation(
            reactHost.context,
            permissionHelper,
            request.noLocationServiceHint ?: false,
            false,
            LocationResolverCallback(resolver)
        )
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        val activity = reactHost.context
        provider.onActivityResult(activity, requestCode, resultCode, data)
    }

    private class LocationResolverCallback(resolver: PromiseResolver<*>) : LocationCallback
}
