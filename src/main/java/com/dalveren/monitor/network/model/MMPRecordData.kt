/*
 * Holds one timed record with retry details, which Gson writes under the annotated keys.
 */
package com.dalveren.monitor.network.model

import com.google.gson.annotations.SerializedName

data class MMPRecordData(
    @SerializedName("is_foreground")
    val isForeground: Boolean,
    @SerializedName("cost_time")
    val costTime: Long,
    @SerializedName("retry_info")
    val retryInfo: String,
    @SerializedName("sub_type")
    val subType: Int,
    @SerializedName("has_AF_Props")
    val hasAFProps: Boolean = false
) : PerformanceData() {
    override fun getType(): Int = 11
}
