/*
 * Gson body of a close request, with the handle read from JSON key "id".
 */
package com.dalveren.addon.file.proto

import com.google.gson.annotations.SerializedName

data class FileCloseRequest(
    @SerializedName("id")
    val fileId: String?
)
