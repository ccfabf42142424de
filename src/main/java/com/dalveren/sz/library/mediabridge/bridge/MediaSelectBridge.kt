/*
 * Handles the mediaSelect bridge call. It copies the request into a media-SDK job config, creates
 * the job, and starts it with a JobCallback built on this bridge.
 */
package com.dalveren.sz.library.mediabridge.bridge

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaSelectRequest
import com.dalveren.sz.library.mediabridge.media.MediaJobLauncher
import com.dalveren.sz.mediasdk.SSZMediaManager

class MediaSelectBridge(activity: Activity) :
    MediaBridgeBase<MediaSelectRequest>(activity, MediaSelectRequest::class.java) {

    companion object {
        /**
         * These companion collections are shared by every instance. MediaStartUploadBridge checks
         * selectedIds to decide how to answer an upload id.
         */
        val selectTimes = HashMap<String, Long>()
        val selectedIds = HashSet<String>()
        private var mediaHelper = MediaJobLauncher()
    }

    override fun getModuleName(): String {
        return "mediaSelect"
    }

    override fun handleRequest(request: MediaSelectRequest) {
        // The work is posted to the main looper, so the config is built and the job started after
        // handleRequest has returned.
        Handler(Looper.getMainLooper()).post {
            val config = mediaHelper.buildConfig(getActivity())
            config.generalConfig.integrationType = request.source
            config.generalConfig.businessId = request.bizIdForMediaSDK
            config.generalConfig.mediaFolderName = "media_select_addon_${request.bizIdForMediaSDK}"
            config.albumConfig.mediaType = request.mediaType
            config.albumConfig.maxCount = request.maxSelectCount
            config.albumConfig.minDuration = request.videoMiniDuration
            config.albumConfig.maxDuration = request.videoMaxDuration
            config.albumConfig.videoMaxSize = request.videoMaxSize
            // A mediaType of 0 becomes camera type 3. Any other value is copied unchanged; for
            // example, 2 stays 2.
            if (request.mediaType == 0) {
                config.cameraConfig.cameraType = 3
            } else {
                config.cameraConfig.cameraType = request.mediaType
            }
            config.cameraConfig.minDuration = request.videoMiniDuration
            config.cameraConfig.maxDuration = request.videoMaxDuration
            val id = SSZMediaManager.getInstance().createMediaJob(config)
            mediaHelper.startJob(getActivity(), id, MediaJobLauncher.JobCallback(this))
        }
    }
}
