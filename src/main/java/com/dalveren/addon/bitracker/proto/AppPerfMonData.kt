/*
 * Carries a performance subtype and an optional JSON payload as PerformanceData, serialized under
 * the names subtype and payload.
 */
package com.dalveren.addon.bitracker.proto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.dalveren.monitor.network.model.PerformanceData

/**
 * Data for App Perf monitoring
 */
class AppPerfMonData(
    @SerializedName("subtype") val subtype: Int,
    @SerializedName("payload") val payload: JsonObject?
) : PerformanceData() {
    override fun getType() = 2
}
