/*
 * Carries out the React Native bridge calls: creates jobs, opens them on an activity and keeps
 * one observer per job that passes the job's events on to scripts as "MediaSDKJobEvent" device
 * events. Every answer is the JSON text of an SSZMediaBridgeResponse.
 */
package com.dalveren.sz.mediasdk.bridge.internal

import android.app.Activity
import com.dalveren.sz.mediasdk.SSZMediaCallBack
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.bridge.entity.SSZMediaBridgeConfig
import com.dalveren.sz.mediasdk.bridge.entity.SSZMediaBridgeResponse
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.mediautils.utils.JsonUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.JsonObject

object SdkJobController {
    private const val TAG = "SdkJobController"
    const val EVENT_NAME = "MediaSDKJobEvent"

    fun createJob(config: SSZMediaBridgeConfig?, promise: Promise?) {
        val jobId = SSZMediaManager.getInstance().createMediaJob(config?.jobConfig ?: SSZMediaGlobalConfig())
        val data = JsonObject().apply { addProperty("jobId", jobId) }
        promise?.resolve(JsonUtils.toJson(SSZMediaBridgeResponse.success(data)))
    }

    fun openJob(jobId: String?, activity: Activity, promise: Promise?) {
        if (jobId.isNullOrEmpty()) {
            promise?.resolve(JsonUtils.toJson(SSZMediaBridgeResponse.error("jobId is null")))
            return
        }
        val opened = SSZMediaManager.getInstance().openJob(activity, jobId)
        Logger.info(TAG, "openJob: jobId = $jobId, opened = $opened")
        val response = if (opened) SSZMediaBridgeResponse.success() else SSZMediaBridgeResponse.fail(null)
        promise?.resolve(JsonUtils.toJson(response))
    }

    fun addObserver(jobId: String?, compressAfterClose: Boolean?, reactContext: ReactApplicationContext) {
        val job = SSZMediaManager.getInstance().getJob(jobId)
        if (job == null) {
            Logger.warn(TAG, "addObserver: no job for jobId = $jobId")
            return
        }
        job.callBack = BridgeObserver(reactContext, compressAfterClose == true)
    }

    fun removeObserver(jobId: String?, promise: Promise?) {
        if (jobId.isNullOrEmpty()) {
            promise?.resolve(JsonUtils.toJson(SSZMediaBridgeResponse.error("jobId is null")))
            return
        }
        SSZMediaManager.getInstance().getJob(jobId)?.callBack = null
        promise?.resolve(JsonUtils.toJson(SSZMediaBridgeResponse.success()))
    }

    /** Sends each job event to scripts; compressAfterClose travels with every event. */
    private class BridgeObserver(
        private val reactContext: ReactApplicationContext,
        private val compressAfterClose: Boolean
    ) : SSZMediaCallBack {

        override fun mediaDidReceiveEvent(jobId: String?, event: String?, data: Any?) {
            emit(JsonObject().apply {
                addProperty("jobId", jobId)
                addProperty("event", event)
                addProperty("value", data?.toString())
            })
        }

        override fun mediaDidCompressFirstFrame(workDir: String?, taskId: Int, success: Boolean, coverPath: String?) {
            emit(JsonObject().apply {
                addProperty("jobId", workDir)
                addProperty("event", "event_compress_first_frame")
                addProperty("taskId", taskId)
                addProperty("success", success)
                addProperty("coverPath", coverPath)
            })
        }

        private fun emit(data: JsonObject) {
            data.addProperty("compressAfterClose", compressAfterClose)
            if (!reactContext.hasActiveCatalystInstance()) {
                Logger.warn(TAG, "emit: no active React instance, drop $data")
                return
            }
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(EVENT_NAME, JsonUtils.toJson(SSZMediaBridgeResponse.success(data)))
        }
    }
}
