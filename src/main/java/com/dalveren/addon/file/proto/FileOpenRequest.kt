/*
 * Gson body of an open request, carrying a file name and an access mode; either may be null.
 */
package com.dalveren.addon.file.proto

import com.google.gson.annotations.SerializedName

data class FileOpenRequest(
    @SerializedName("fileName")
    val fileName: String?,
    @SerializedName("accessMode")
    val accessMode: Int?
)
