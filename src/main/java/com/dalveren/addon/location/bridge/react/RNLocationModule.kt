/*
 * Exposes location requests to React Native JavaScript as the module "GALocation". getLocation
 * runs on the UI thread, parses the JSON params into a GetLocationRequest, checks the React tag
 * and then delegates to the LocationHelper held in helper. Each path that cannot reach the helper
 * passes a failure ApiResponse to the resolver. initHelper builds that helper from a host,
 * creating a PermissionManager from the host's context, and returns null when there is no host.
 * Activity results are forwarded to the helper.
 */
package com.dalveren.addon.location.bridge.react

import android.content.Intent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.location.LocationService
import com.dalveren.addon.location.proto.GetLocationRequest
import com.dalveren.addon.permissions.PermissionAddon
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseActivityResultModule

@ReactModule(name = RNLocationModule.NAME)
class RNLocationModule(
    reactContext: ReactApplicationContext,
    private val provider: LocationService,
    private val permissionAddon: PermissionAddon
) :
    ReactBaseActivityResultModule<LocationHelper>(reactContext) {
    companion object {
        const val NAME: String = "GALocation"
    }

    override fun getName(): String = NAME

    @ReactMethod
    fun getLocation(reactTag: Int, params: String?, promise: Promise) {
        // The parsing, the tag check and the helper call all run inside this UI-thread runnable.
        UiThreadUtil.runOnUiThread(Runnable {
            val resolver = PromiseResolver<Any>(promise)
            // When fromJson returns null, the request fails early, and return@Runnable ends the
            // runnable before the tag check or any helper call.
            val requestParams = JsonModel.fromJson(params, GetLocationRequest::class.java) ?: run {
                resolver.resolve(ApiResponse.failureWithMessage<Any>("Location request params are missing or invalid"))
                return@Runnable
            }
            // Only proceeds when isMatchingReactTag accepts reactTag; otherwise the request
            // resolves with a failure.
            if (isMatchingReactTag(reactTag)) {
                // The request fails while no helper exists, that is, when no host was available.
                helper?.requestLocation(requestParams, resolver)
                    ?: resolver.resolve(ApiResponse.failureWithMessage<Any>("No host is available for the location request"))
            } else {
                // When the tag does not match, the helper is not used at all.
                resolver.resolve(ApiResponse.failureWithMessage<Any>("React tag does not match this module"))
            }
        })
    }

    /**
     * New intents are not used by this module.
     */
    override fun onNewIntent(intent: Intent?) { }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results are dropped when no helper exists.
        helper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null host yields a null helper, which makes getLocation fail with the no-host message.
     */
    override fun initHelper(host: IReactHost?): LocationHelper? {
        host?.let {
            // Each helper gets its own PermissionManager, created from the host's context.
            val permissionHelper = permissionAddon.createProvider(it.context)
            return LocationHelper(provider, permissionHelper, it)
        }
        return null
    }
}
