package com.dalveren.addon.application.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

/**
 * Data of an advertising id response.
 */
data class ResponsePayload(@SerializedName("advertisingId") val advertisingId: String?) : JsonModel()
