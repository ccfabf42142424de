/*
 * Gson body of a write request, with the handle under "id" and the text under "data".
 */
package com.dalveren.addon.file.proto

import com.google.gson.annotations.SerializedName

data class FileWriteRequest(
    @SerializedName("id")
    val fileId: String?,
    @SerializedName("data")
    val data: String?
)
