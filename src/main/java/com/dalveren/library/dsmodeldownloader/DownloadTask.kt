/*
 * Downloads one file with the MD5 at the same index, then appends its start and finish times,
 * status and message to filesInfoList. The shared flags are only ever set to true, so across calls
 * they mean at least one file failed or succeeded; the file then leaves filesInProgress.
 */
package com.dalveren.library.dsmodeldownloader

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref

internal fun DSModelDownloader.downloadTask(
    file: String,
    filesToDownloadMD5: ArrayList<String>,
    index: Int,
    filesInfoList: JsonArray,
    fail1Check: Ref.BooleanRef,
    success1Check: Ref.BooleanRef,
) {
    val fileInfoObject = JsonObject()
    fileInfoObject.addProperty("start_time", System.currentTimeMillis())
    val dlResponse =
        downloadFileFromCdn(file, filesToDownloadMD5[index], appFolderPath)
    fileInfoObject.addProperty("finish_time", System.currentTimeMillis())
    fileInfoObject.addProperty("status", dlResponse.statusCode.name)
    fileInfoObject.addProperty("status_message", dlResponse.statusMessage)
    fileInfoObject.addProperty("name", file)

    filesInfoList.add(fileInfoObject)

    if (dlResponse.statusCode != Code.success) {
        fail1Check.element = true
    } else {
        success1Check.element = true
    }

    filesInProgress.remove(file)
}
