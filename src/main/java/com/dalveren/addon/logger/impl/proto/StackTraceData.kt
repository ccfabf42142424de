/*
 * Gson-mapped holder for a single optional stack trace string.
 */
package com.dalveren.addon.logger.impl.proto

import com.google.gson.annotations.SerializedName

data class StackTraceData(
    @SerializedName("trace") val trace: String?,
)
