/*
 * Relays upload progress to JavaScript, sending each JsonObject update through the wrapper as a
 * MEDIA_SELECT_UPLOAD_PROGRESS_EVENT event.
 */
package com.dalveren.livechat.addon.media.react

import com.google.gson.JsonObject
import com.dalveren.livechat.addon.media.upload.UploadProgressCallback

class UploadProgressListener(
    private val promiseWrapper: ReactPromiseWrapper
) : UploadProgressCallback {


    override fun onProgress(value: JsonObject) {
        promiseWrapper.sendEvent("MEDIA_SELECT_UPLOAD_PROGRESS_EVENT", value)
    }

}
