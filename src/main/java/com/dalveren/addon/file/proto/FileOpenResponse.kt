/*
 * Reply to an open request with the new handle id and file path, serialized through JsonModel.
 */
package com.dalveren.addon.file.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class FileOpenResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("path")
    val path: String?
) : JsonModel()
