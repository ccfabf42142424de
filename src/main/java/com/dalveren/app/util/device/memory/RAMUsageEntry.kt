/*
 * One memory sample, which Gson writes and reads under the short keys shown as a single journal
 * line.
 */
package com.dalveren.app.util.device.memory

import com.google.gson.annotations.SerializedName
import com.dalveren.navigator.JsonModel
import java.io.Serializable

/**
 * It extends JsonModel, whose toJson produces the text the journal writes, and it is also
 * Serializable.
 */
data class RAMUsageEntry(
        @SerializedName("id") val id: Int,
        @SerializedName("st") val st: Int,
        @SerializedName("totalPSS") val totalPSS: Long,
        @SerializedName("maxDH") val maxDH: Long,
        @SerializedName("freeDH") val freeDH: Long) : JsonModel(), Serializable
