package com.dalveren.addon.file.proto

import com.google.gson.annotations.SerializedName

data class FileReadRequest(
    @SerializedName("id")
    val id: String?,
    @SerializedName("length")
    val length: Int?
)
