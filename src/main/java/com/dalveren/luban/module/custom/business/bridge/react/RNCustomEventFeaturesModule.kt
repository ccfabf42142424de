/*
 * Exposes a React Native bridge method that parses a JSON payload from JavaScript into
 * RnCustomInfo and turns it into a reported custom event. The public method parses the payload and
 * passes it to a private overload, which checks the event type, obtains CustomModuleApi from
 * SpearLoader or else from the SpearRegistry factory, then fills and reports a new event. Every
 * path resolves the promise with a BridgeResult, so JavaScript receives failures as error results
 * rather than rejections.
 */
package com.dalveren.luban.module.custom.business.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.luban.api.custom.CustomModuleApi
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.module.custom.business.bridge.json.RnCustomInfo
import com.dalveren.luban.module.react.BridgeResult
import com.dalveren.livechat.addon.common.PromiseCallback

@ReactModule(name = RNCustomEventFeaturesModule.NAME)
class RNCustomEventFeaturesModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "CustomEventFeatures"
        private const val TAG = "LuBanCustomProvider"
    }

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun postCustomEvent(json: String, promise: Promise) {
        val bridgeCallback = PromiseCallback<BridgeResult<RnCustomInfo>>(promise)
        try {
            // Any Exception thrown from here on is caught below and resolved as an error carrying
            // its message, or an empty string if it has none. This includes GsonHelper parse
            // failures and the debug-build RuntimeException raised when no factory is registered.
            val customInfo = GsonHelper.fromJson(json, RnCustomInfo::class.java)
            postCustomEvent(customInfo, bridgeCallback)
        } catch (e: Exception) {
            bridgeCallback.resolve(BridgeResult.error(e.message ?: ""))
        }
    }

    private fun postCustomEvent(
        rnCustomInfo: RnCustomInfo?,
        bridgeCallback: PromiseCallback<BridgeResult<RnCustomInfo>>
    ) {
        LLog.d(TAG, "receive RnCustomInfo $rnCustomInfo")
        // A missing payload or eventType is rejected before any service lookup, and the payload's
        // msg field is echoed back in the error text.
        if (rnCustomInfo == null || rnCustomInfo.eventType == null) {
            bridgeCallback.resolve(BridgeResult.error("postCustomEvent failed because event type is null msg is:${rnCustomInfo?.msg}"))
            return
        }
        var api: CustomModuleApi? = try {
            SpearLoader.load(CustomModuleApi::class.java)
        } catch (e: Throwable) {
            null
        }
        // Fall back to the registered factory when the service has not been loaded yet
        if (api == null) {
            // Debug builds fail loudly when no factory is registered, while release builds swallow
            // lookup errors and leave api null.
            if (ContextState.isDebug) {
                api = SpearRegistry.factories[CustomModuleApi::class.java]?.invoke() as? CustomModuleApi
                    ?: throw RuntimeException("get ${CustomModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
            } else {
                api = try {
                    SpearRegistry.factories[CustomModuleApi::class.java]?.invoke() as? CustomModuleApi
                } catch (e: Throwable) {
                    null
                }
            }
        }
        if (api == null) {
            bridgeCallback.resolve(BridgeResult.error("postCustomEvent failed because ${CustomModuleApi::class.java.name} is unavailable msg is:${rnCustomInfo.msg}"))
            return
        }
        val dataModel = api.newEvent(rnCustomInfo.eventType!!)
        if (!rnCustomInfo.dimensions.isNullOrEmpty()) {
            dataModel?.setDimensions(rnCustomInfo.dimensions!!)
        }
        if (!rnCustomInfo.values.isNullOrEmpty()) {
            dataModel?.setValues(rnCustomInfo.values!!)
        }
        // Dimensions and values are applied before this check. When both are null or empty, the
        // event is dropped without report() and an error result is returned instead.
        if (rnCustomInfo.dimensions.isNullOrEmpty() && rnCustomInfo.values.isNullOrEmpty()) {
            bridgeCallback.resolve(BridgeResult.error("postCustomEvent failed because data is null msg is:${rnCustomInfo.msg}"))
            return
        }
        dataModel?.report()
        bridgeCallback.resolve(BridgeResult.success(rnCustomInfo))
    }
}
