/*
 * One stored log entry; the serialized names fix its JSON keys, and createdAt holds epoch
 * milliseconds.
 */
package com.dalveren.fzlogger

import com.google.gson.annotations.SerializedName

data class FZLoggerItemData(
    @SerializedName("content")
    val content: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("createdAt" )
    val createdAt: Long
)
