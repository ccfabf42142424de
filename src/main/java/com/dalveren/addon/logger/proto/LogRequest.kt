/*
 * Gson-mapped log call from JavaScript: a tag and an optional JSON object payload.
 */
package com.dalveren.addon.logger.proto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class LogRequest(
  @SerializedName("tag") val tag: String?,
  @SerializedName("data") val data: JsonObject?)
