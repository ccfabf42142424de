package com.dalveren.web.sdk.bridge.protocol.deviceinfo

import com.google.gson.annotations.SerializedName

/**
 * Web request to upload device info: the categories to collect and what triggered the upload.
 */
data class UploadDeviceInfoRequest(
    @SerializedName("categories") val categories: Array<String>? = null,
    @SerializedName("triggerSource") val triggerSource: String = ""
)
