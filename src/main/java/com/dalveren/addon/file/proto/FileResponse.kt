/*
 * General reply whose message is serialized under the JSON key "response".
 */
package com.dalveren.addon.file.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class FileResponse(
    @SerializedName("response")
    val response: String?
) : JsonModel()
