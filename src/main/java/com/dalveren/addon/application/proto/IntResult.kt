package com.dalveren.addon.application.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

/**
 * A plain numeric result, 1 for yes and 0 for no.
 */
data class IntResult(@SerializedName("result") val result: Int) : JsonModel()
