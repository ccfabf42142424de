/*
 * Carries one internal storage sample as a Gson-serialized performance report: per-folder sizes,
 * install age in months, the data directory path, and the cache and user data totals.
 */
package com.dalveren.app.util.device.storage

import com.google.gson.annotations.SerializedName
import com.dalveren.monitor.network.model.PerformanceData

data class InternalStorageUsageReport(
    @SerializedName("subtype") val subtype: Int = 3,
    @SerializedName("payload") val payload: List<SimpleFileSnapshot>,
    @SerializedName("userActivateTime") val userActivateTime: Int,
    @SerializedName("basePath") val basePath: String,
    @SerializedName("cacheSize") val cacheSize: Long,
    @SerializedName("userDataSize") val userDataSize: Long,
) : PerformanceData() {
    /**
     * Queries the type of this performance report
     *
     * @return The report type
     */
    override fun getType(): Int = 2
}
