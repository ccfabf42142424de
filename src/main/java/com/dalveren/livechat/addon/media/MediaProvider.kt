package com.dalveren.livechat.addon.media

import android.app.Activity
import com.dalveren.livechat.addon.media.export.ExportProgressCallback
import com.dalveren.livechat.addon.media.react.ReactPromiseWrapper
import com.dalveren.livechat.addon.media.upload.UploadProgressCallback
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaCleanWithTimeRequest
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaGetStatusRequest
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaOnlyIdsRequest
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaSelectRequest
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaStartUploadRequest

/**
 * Media selection and upload for the GAMediaSelect React module (registered with ServiceRouter);
 * each call settles the given promise wrapper.
 */
interface MediaProvider {
    fun getStatus(request: MediaGetStatusRequest, promise: ReactPromiseWrapper)
    fun select(activity: Activity, request: MediaSelectRequest, promise: ReactPromiseWrapper)
    fun cancelUpload(request: MediaOnlyIdsRequest, promise: ReactPromiseWrapper)
    fun cleanUpWithTimestamp(request: MediaCleanWithTimeRequest, promise: ReactPromiseWrapper)
    fun delete(request: MediaOnlyIdsRequest, promise: ReactPromiseWrapper)
    fun startUpload(activity: Activity, request: MediaStartUploadRequest, promise: ReactPromiseWrapper)
    fun startListeningForUploadProgress(callback: UploadProgressCallback, promise: ReactPromiseWrapper)
    fun stopListeningForUploadProgress(promise: ReactPromiseWrapper)
    fun startListeningForExportProgress(callback: ExportProgressCallback, promise: ReactPromiseWrapper)
    fun stopListeningForExportProgress(promise: ReactPromiseWrapper)
}
