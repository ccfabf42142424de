/*
 * Gson body asking to read up to length characters from handle "id".
 */
package com.dalveren.addon.file.proto

import com.google.gson.annotations.SerializedName

data class FileReadRequest(
    @SerializedName("id")
    val fileId: String?,
    @SerializedName("length")
    val length: Int?
)
