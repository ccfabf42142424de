package com.dalveren.apm.base.api.memory

import com.dalveren.apm.base.api.info.TaskInfo
import com.google.gson.annotations.SerializedName

/** One detected leak: the leaked object and the memory use when it was found. */
class MemoryLeakData : TaskInfo("memory_leak") {
    @SerializedName("tracingId")
    var tracingId: String = ""
    @SerializedName("leakObject")
    var leakObject: String = ""
    @SerializedName("virtualMemoryUsed")
    var virtualMemoryUsed: Long = 0
    @SerializedName("physicsMemoryUsed")
    var physicsMemoryUsed: Long = 0
    @SerializedName("physicsMemoryRate")
    var physicsMemoryRate: Double = 0.0
}
