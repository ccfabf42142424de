/*
 * Gson-mapped download request whose JSON keys equal the property names; any absent key leaves its
 * field null.
 */
package com.dalveren.addon.filedownloader.proto

import com.google.gson.annotations.SerializedName

data class FileDownloadRequest (
    @SerializedName("url")
    val url: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("fileName")
    val fileName: String?
)
