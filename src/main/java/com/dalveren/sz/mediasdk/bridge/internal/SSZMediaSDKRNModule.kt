/*
 * Exposes four React Native methods that log the raw JSON string, parse it into a bridge entity
 * with JsonUtils and forward it to SdkJobController, which creates and opens jobs and keeps their
 * observers. A job is created first, then opened on the current activity, and observers are added
 * or removed by job id. createMediaSDKJob and openMediaSDK answer fail without calling the
 * controller when no activity is attached, while the observer methods always forward.
 */
package com.dalveren.sz.mediasdk.bridge.internal

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.sz.mediasdk.bridge.entity.SSZMediaBridgeConfig
import com.dalveren.sz.mediasdk.bridge.entity.SSZMediaBridgeJobIdRequest
import com.dalveren.sz.mediasdk.bridge.entity.SSZMediaBridgeResponse
import com.dalveren.sz.mediasdk.mediautils.utils.JsonUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger

@ReactModule(name = "SSZMediaSDKRNModule")
class SSZMediaSDKRNModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Returns the same string as the ReactModule annotation, and scripts look the module up by
     * this name.
     */
    override fun getName(): String {
        return "SSZMediaSDKRNModule"
    }

    @ReactMethod
    fun createMediaSDKJob(params: String?, promise: Promise?) {
        Logger.log("MediaSDKBridge", "RN invoke createMediaSDKJob : params is $params")
        if (currentActivity == null) {
            promise?.resolve(JsonUtils.toJson(SSZMediaBridgeResponse.fail(null)))
            return
        }
        val config = JsonUtils.fromJson(params, SSZMediaBridgeConfig::class.java)
        SdkJobController.createJob(config, promise = promise)
    }

    @ReactMethod
    fun openMediaSDK(params: String?, promise: Promise?) {
        Logger.log("MediaSDKBridge", "RN invoke openMediaSDK : params is $params")
        if (currentActivity == null) {
            promise?.resolve(JsonUtils.toJson(SSZMediaBridgeResponse.fail(null)))
            return
        }
        val request = JsonUtils.fromJson(params, SSZMediaBridgeJobIdRequest::class.java)
        // The request is nullable, so a missing request reaches the controller as a null jobId.
        SdkJobController.openJob(request?.jobId, currentActivity!!, promise = promise)
    }

    @ReactMethod
    fun addMediaSDKObserver(params: String?) {
        Logger.log("MediaSDKBridge", "RN invoke addMediaSDKObserver : params is $params")
        val request = JsonUtils.fromJson(params, SSZMediaBridgeJobIdRequest::class.java)
        // This method takes no promise, and it passes the React context to the controller instead;
        // a missing request gives a null jobId and flag.
        SdkJobController.addObserver(request?.jobId, request?.compressAfterClose, reactContext = reactContext)
    }

    @ReactMethod
    fun removeMediaSDKObserver(params: String?, promise: Promise?) {
        Logger.log("MediaSDKBridge", "RN invoke removeMediaSDKObserver : params is $params")
        val request = JsonUtils.fromJson(params, SSZMediaBridgeJobIdRequest::class.java)
        SdkJobController.removeObserver(request?.jobId, promise = promise)
    }
}
