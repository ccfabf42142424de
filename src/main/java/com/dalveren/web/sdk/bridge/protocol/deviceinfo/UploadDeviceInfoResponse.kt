package com.dalveren.web.sdk.bridge.protocol.deviceinfo

import com.google.gson.annotations.SerializedName
import com.dalveren.navigator.JsonModel

/**
 * Reply to an upload request: the id under which the later progress events are sent.
 */
data class UploadDeviceInfoResponse(@SerializedName("taskId") val taskId: String) : JsonModel()
