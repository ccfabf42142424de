/*
 * Runs video uploads keyed by an id and reports their state to a MediaBridgeBase and to the
 * SqlHelper task table. startUpload creates a VideoUploader, stores it in the shared uploads map,
 * marks the task uploading and hands the uploader a BridgeUploadListener. That listener later
 * writes the final status, drops the map entry and sends MEDIA_SELECT_UPLOAD_PROGRESS_EVENT
 * objects. The uploads and preUploads maps are process-wide companion state shared by all callers
 * and listeners, and cancel removes an id from both.
 */
package com.dalveren.sz.library.mediabridge.upload

import android.content.Context
import android.util.Log
import com.google.gson.JsonObject
import com.dalveren.sz.library.mediabridge.bridge.MediaBridgeBase
import com.dalveren.livechat.mediabridge.sql.MediaInfoEntity
import com.dalveren.sz.library.mediabridge.sql.SqlHelper
import com.dalveren.video.feedvideolibrary.VideoUploader
import com.dalveren.video.feedvideolibrary.upload.PublishParam
import com.dalveren.video.feedvideolibrary.upload.PublishResult
import com.dalveren.video.feedvideolibrary.upload.bean.UploadSignatureInfo

class MediaUploadManager {

    /**
     * One listener per upload; it captures the id and file path so every database write and bridge
     * event is tagged with them.
     */
    class BridgeUploadListener<out T : Any>(private val id: String, private val filePath: String,
                                      private val bridge: MediaBridgeBase<T>) : VideoUploader.UploadListener {

        /**
         * Last percentage sent; because it starts at 0, an initial 0% report is never sent.
         */
        private var lastProgress = 0

        override fun onPublishComplete(result: PublishResult) {
            try {
                Log.d("MediaBridge", "onUploadComplete $id $result")

                // status 5: uploaded
                val resultEntity = MediaInfoEntity(id, 0, result.width, result.height, "", "", "", "",
                        result.coverURL, result.videoURL, result.duration.toInt(), 5,
                        uploadCostTime = result.uploadCostTime)
                // Dropping the entry first means a later cancel(id) finds nothing and cannot
                // overwrite the uploaded status with 7.
                UploadState.uploads.remove(id)
                SqlHelper.instance.updateTask(resultEntity)

                // The database row is updated even when the bridge is disabled; only the event is
                // skipped.
                if (MediaBridgeBase.isEnabled()) {
                    val jObj = JsonObject()
                    jObj.addProperty("id", id)
                    jObj.addProperty("status", 5)
                    jObj.addProperty("progress", 100)
                    jObj.addProperty("videoCoverUrl", result.coverURL)
                    jObj.addProperty("videoFilePath", filePath)
                    jObj.addProperty("videoUrl", result.videoURL)
                    jObj.addProperty("uploadCostTime", result.uploadCostTime)

                    Log.d("MediaBridge", "callbackBridge event $jObj")
                    bridge.sendEvent("MEDIA_SELECT_UPLOAD_PROGRESS_EVENT", jObj)
                }
            } catch (e: Exception) {
                // Any Exception from the database or the bridge is printed and not passed back to
                // the uploader.
                e.printStackTrace()
            }
        }

        override fun onPublicProgress(current: Long, total: Long) {
            Log.d("MediaBridge", "onUploadProgress $bridge , ${MediaBridgeBase.isEnabled()}")

            // A total of 0 is skipped, which avoids a division by zero.
            if (MediaBridgeBase.isEnabled() && 0L != total) {
                // Multiplying before dividing keeps whole percents in Long math: current 512 and
                // total 2048 give 51200 / 2048 = 25.
                val progress = (100L * current / total).toInt()
                // Only a change of a whole percent produces an event; 25.1% and 25.9% both
                // truncate to 25, so the second report is dropped.
                if (lastProgress == progress) {
                    return
                }

                lastProgress = progress
                val jObj = JsonObject()
                jObj.addProperty("id", id)
                // status 4: uploading
                jObj.addProperty("status", 4)
                jObj.addProperty("progress", progress)
                jObj.addProperty("videoFilePath", filePath)

                Log.d("MediaBridge", "callbackBridge event $jObj")
                bridge.sendEvent("MEDIA_SELECT_UPLOAD_PROGRESS_EVENT", jObj)
            }
        }

        override fun onPublishFailure(code: Int) {
            try {
                Log.d("MediaBridge", "onUploadFailure $id $code")
                UploadState.uploads.remove(id)

                // 1017: the upload was cancelled
                if (code == 1017) {
                    Log.d("MediaBridge", "cancel upload $id")

                    UploadState.uploads.remove(id)

                    // status 7: cancelled
                    SqlHelper.instance.updateStatus(id, 7)
                    val jObjCancel = JsonObject()
                    jObjCancel.addProperty("id", id)
                    jObjCancel.addProperty("status", 7)
                    // Unlike the other events, this one is sent without checking
                    // MediaBridgeBase.isEnabled and carries no progress or file path.
                    bridge.sendEvent("MEDIA_SELECT_UPLOAD_PROGRESS_EVENT", jObjCancel)

                } else {

                    Log.d("MediaBridge", "upload failed $id")
                    // status 6: failed
                    SqlHelper.instance.updateStatus(id, 6)

                    if (MediaBridgeBase.isEnabled()) {
                        val jObj = JsonObject()
                        jObj.addProperty("id", id)
                        jObj.addProperty("status", 6)
                        jObj.addProperty("videoFilePath", filePath)
                        bridge.sendEvent("MEDIA_SELECT_UPLOAD_PROGRESS_EVENT", jObj)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object UploadState {
        private var enabled = false

        val uploads: HashMap<String, VideoUploader> = hashMapOf()

        val preUploads: HashMap<String, PreUploadEntity> = hashMapOf()

        /**
         * Handles both a queued pre-upload and a running upload for the same id. It writes status
         * 7 and removes the map entry before calling cancel on the uploader, and sends no bridge
         * event itself; if the uploader then reports code 1017, the listener writes 7 again and
         * sends the cancel event.
         */
        fun <T : Any> cancel(id: String, bridge: MediaBridgeBase<T>) {
            if (preUploads.containsKey(id)) {
                preUploads.remove(id)
                Log.d("MediaBridge", "cancel pre upload success $id")
            }

            if (uploads.containsKey(id)) {
                Log.d("MediaBridge", "cancel upload $id")
                val upload = uploads[id]

                uploads.remove(id)
                SqlHelper.instance.updateStatus(id, 7)
                upload?.cancel()
            }
        }

        /**
         * A second call with the same id replaces the stored entry.
         */
        fun addPreUpload(id: String, bizId: Int, info: UploadSignatureInfo?) {
            preUploads[id] = PreUploadEntity(bizId, info)
            Log.d("MediaBridge", "add to pre upload success $id")
        }

        fun <T : Any> startUpload(context: Context, bizId: Int, filePath: String,
                            uploadSessionId: String, id: String, info: UploadSignatureInfo?,
                            maxVideoLength: Int, minVideoLength: Int, maxVideoSize: Int,
                            bridge: MediaBridgeBase<T>) {
            Log.d("MediaBridge", "start upload $id")

            // The companion's enabled flag is passed on before each uploader is built.
            VideoUploader.setEnabled(enabled)
            val upload = VideoUploader(context)
            // Registered before the upload starts so cancel can reach it at once; a repeated id
            // replaces the map entry without cancelling the earlier uploader.
            uploads[id] = upload
            SqlHelper.instance.updateStatus(id, 4)

            val publishParam = PublishParam()
            publishParam.maxVideoLength = maxVideoLength
            publishParam.minVideoLength = minVideoLength
            publishParam.maxVideoSize = maxVideoSize

            upload.upload(bizId, filePath, publishParam, uploadSessionId, info, BridgeUploadListener(id, filePath, bridge))
        }
    }
}
