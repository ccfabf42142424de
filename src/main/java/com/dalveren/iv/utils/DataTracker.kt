package com.dalveren.iv.utils

import com.dalveren.iv.utils.types.ModelType
import org.json.JSONObject
import java.io.File

/**
 * Builds the tracking event of a finished SDK flow from its config (product line, user, region,
 * SDK version, extra tracker params) and the result file, and hands it to the host's callback.
 */
object DataTracker {
    private const val TAG = "DataTracker"

    @JvmStatic
    fun trackResult(
        config: JSONObject,
        callback: DataTrackerCallback?,
        uuid: String,
        result: String,
        modelType: ModelType,
        fileName: String,
        file: File
    ) {
        val event = JSONObject()
        event.put("uuid", uuid)
        event.put("result", result)
        event.put("modelType", modelType.name.lowercase())
        event.put("productLine", config.optString("productLine"))
        event.put("userId", config.optString("userId"))
        event.put("region", config.optString("region"))
        event.put("sdkVersion", config.optString("sdkVersion"))
        event.put("extraDataTrackerParams", config.optString("extraDataTrackerParams"))
        event.put("fileName", fileName)
        event.put("filePath", file.absolutePath)
        event.put("fileSize", if (file.exists()) file.length() else 0L)
        if (callback != null) {
            callback.onTrack(event)
        } else {
            Logger.info(TAG, "no tracker callback, result event: $event")
        }
    }
}
