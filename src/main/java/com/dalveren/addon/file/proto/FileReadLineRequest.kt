/*
 * Gson body asking for the next line from the handle under "id".
 */
package com.dalveren.addon.file.proto

import com.google.gson.annotations.SerializedName

data class FileReadLineRequest(
    @SerializedName("id")
    val fileId: String?
)
