package com.dalveren.apm.base.api.ceiling

import com.dalveren.apm.base.api.info.TaskInfo
import com.google.gson.annotations.SerializedName

/** One memory-ceiling event: memory use when the heap neared its limit (ceiling 1 carries a dump file). */
class CeilingData : TaskInfo("ceiling") {
    @SerializedName("tracingId")
    var tracingId: String = ""
    @SerializedName("ceiling")
    var ceiling: Int = 0
    @SerializedName("virtualMemoryUsed")
    var virtualMemoryUsed: Long = 0
    @SerializedName("pssMemoryUsed")
    var pssMemoryUsed: Long = 0
    @SerializedName("heapMemoryUsed")
    var heapMemoryUsed: Long = 0
    @SerializedName("heapMemoryRate")
    var heapMemoryRate: Double = 0.0
}
