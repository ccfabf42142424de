package com.dalveren.sz.library.mediabridge.media

import android.app.Activity
import com.google.gson.JsonObject
import com.dalveren.livechat.addon.media.entity.MediaResponse
import com.dalveren.sz.library.mediabridge.bridge.MediaBridgeBase
import com.dalveren.sz.mediasdk.SSZMediaCallBack
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig

/**
 * Builds the media SDK job config for the media select bridge and opens the job, with a callback
 * that passes the job's events on to the bridge.
 */
class MediaJobLauncher {

    fun buildConfig(activity: Activity): SSZMediaGlobalConfig = SSZMediaGlobalConfig()

    /** An unknown job, or one whose page cannot be opened, gets error code 1. */
    fun startJob(activity: Activity, jobId: String, callback: JobCallback) {
        val job = SSZMediaManager.getInstance().getJob(jobId)
        job?.callBack = callback
        if (job == null || !SSZMediaManager.getInstance().openJob(activity, jobId)) {
            callback.bridge.sendResponse(MediaResponse(1, "can't open media job", JsonObject()))
        }
    }

    /** Sends each job event to the bridge under the event's own name. */
    class JobCallback(val bridge: MediaBridgeBase<*>) : SSZMediaCallBack {

        override fun mediaDidReceiveEvent(jobId: String?, event: String?, data: Any?) {
            val jObj = JsonObject()
            jObj.addProperty("jobId", jobId)
            jObj.addProperty("value", data?.toString())
            bridge.sendEvent(event, jObj)
        }

        override fun mediaDidCompressFirstFrame(workDir: String?, taskId: Int, success: Boolean, coverPath: String?) {
            val jObj = JsonObject()
            jObj.addProperty("taskId", taskId)
            jObj.addProperty("success", success)
            jObj.addProperty("coverPath", coverPath)
            bridge.sendEvent("event_compress_first_frame", jObj)
        }
    }
}
