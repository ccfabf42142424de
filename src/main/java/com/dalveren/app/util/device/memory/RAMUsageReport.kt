/*
 * Wraps journaled samples as a performance upload whose type and default subtype are both 2.
 */
package com.dalveren.app.util.device.memory

import com.google.gson.annotations.SerializedName
import com.dalveren.monitor.network.model.PerformanceData

data class RAMUsageReport(
        @SerializedName("subtype") val subtype: Int = 2,
        @SerializedName("payload") val payload: List<RAMUsageEntry>) : PerformanceData() {
    override fun getType(): Int = 2
}
