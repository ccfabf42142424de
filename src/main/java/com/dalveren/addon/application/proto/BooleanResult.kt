package com.dalveren.addon.application.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

/**
 * A plain yes/no result.
 */
data class BooleanResult(@SerializedName("result") val result: Boolean) : JsonModel()
