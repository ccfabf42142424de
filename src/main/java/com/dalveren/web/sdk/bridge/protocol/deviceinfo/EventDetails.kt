package com.dalveren.web.sdk.bridge.protocol.deviceinfo

import com.google.gson.annotations.SerializedName
import com.dalveren.navigator.JsonModel

/**
 * Progress event of a device info upload: the categories processed under one task id.
 */
class EventDetails(
    @SerializedName("categories") val categories: Array<String>,
    @SerializedName("taskId") val taskId: String
) : JsonModel()
