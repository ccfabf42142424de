/*
 * Receives each upload progress update of the media being uploaded, as JSON.
 */
package com.dalveren.livechat.addon.media.upload

import com.google.gson.JsonObject

interface UploadProgressCallback {
    fun onProgress(value: JsonObject)
}
