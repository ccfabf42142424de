package com.dalveren.monitor.network.model

import com.google.gson.annotations.SerializedName

/**
 * One sampled TCP connection attempt: start and end time and its error code (0 = connected).
 */
class TcpSpecificData : PerformanceData() {
    @SerializedName("start_time")
    var startTime: Long = 0
    @SerializedName("end_time")
    var endTime: Long = 0
    @SerializedName("error")
    var error: Int = 0

    override fun getType(): Int = 12
}
