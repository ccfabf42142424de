/*
 * Handles mediaStartUploadWithId by parsing and signing the upload token, then taking one of three
 * paths by id. An id in MediaSelectBridge.selectedIds is acknowledged at once and queued with
 * addPreUpload. An id already in MediaUploadManager.uploads is acknowledged without starting
 * another upload. Any other id is looked up through SqlHelper, and its stored video, cover, size
 * and duration are passed to startUpload.
 */
package com.dalveren.sz.library.mediabridge.bridge

import android.app.Activity
import android.util.Log
import com.google.gson.JsonObject
import com.dalveren.sdk.bean.JsonBean
import com.dalveren.livechat.addon.media.entity.MediaResponse
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaStartUploadRequest
import com.dalveren.sz.library.mediabridge.sql.SqlHelper
import com.dalveren.sz.library.mediabridge.upload.MediaUploadManager
import com.dalveren.video.feedvideolibrary.upload.bean.SignatureBean
import com.dalveren.video.feedvideolibrary.upload.bean.UploadSignatureInfo
import com.dalveren.video.feedvideolibrary.upload.util.TokenUtil

class MediaStartUploadBridge(activity: Activity) :
    MediaBridgeBase<MediaStartUploadRequest>(activity, MediaStartUploadRequest::class.java) {

    override fun getModuleName(): String {
        return "mediaStartUploadWithId"
    }

    override fun handleRequest(request: MediaStartUploadRequest) {
        // Any throwable from parsing or from any branch is printed and answered with code 1.
        try {
            val tokenObj = JsonBean.fromJson(request.tokenForUpload, UploadSignatureInfo::class.java)
            // The first service entry's token is replaced with its signed form before any branch
            // runs, so every path uses the signed token. An empty services list throws and ends in
            // the catch.
            val videoSign = TokenUtil.getVideoSign(request.bizIdForUpload)
            (tokenObj.services[0] as SignatureBean).token =
                TokenUtil.signToken(
                    (tokenObj.services[0] as SignatureBean).token,
                    videoSign
                )
            if (MediaSelectBridge.selectedIds.contains(request.id)) {
                val data = JsonObject()
                data.addProperty("id", request.id)
                data.addProperty("actionResult", 1)
                // The acknowledgement with actionResult 1 is sent before addPreUpload runs.
                sendResponse(MediaResponse(0, "", data))
                MediaUploadManager.addPreUpload(request.id, request.bizIdForUpload, tokenObj)
            } else if (MediaUploadManager.uploads.containsKey(request.id)) {
                Log.d(TAG, "isUploadUploading ${request.id}")
                val data = JsonObject()
                data.addProperty("id", request.id)
                data.addProperty("actionResult", 1)
                sendResponse(MediaResponse(0, "", data))
            } else {
                Log.d(TAG, "do upload ${request.id}")
                val item = SqlHelper.instance.queryWithId(request.id)
                // A missing row is answered with code 1 and actionResult 2, the same shape the
                // catch uses, and the method returns without uploading.
                if (item == null) {
                    val data = JsonObject()
                    data.addProperty("id", request.id)
                    data.addProperty("actionResult", 2)
                    sendResponse(MediaResponse(1, "can't find id", data))
                    return
                }
                // This bridge is passed as the last argument. No response is sent here once the
                // upload has been started.
                MediaUploadManager.startUpload(
                    context,
                    request.bizIdForUpload,
                    item.videoFilePath,
                    item.videoCoverFilePath,
                    item.id,
                    tokenObj,
                    item.width,
                    item.height,
                    item.videoDuration,
                    this
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            val data = JsonObject()
            data.addProperty("id", request.id)
            data.addProperty("actionResult", 2)
            sendResponse(MediaResponse(1, e.message ?: "", data))
        }
    }

}
