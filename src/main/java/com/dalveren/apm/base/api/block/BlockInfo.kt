package com.dalveren.apm.base.api.block

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.info.TaskInfo

/**
 * Serializable record of one block event, created with the task name "block"; each field is
 * written under its SerializedName key. CPU percentages are stored as strings that default to "0".
 */
class BlockInfo : TaskInfo("block") {

    @SerializedName("thread_name")
    private var threadName = ""

    @SerializedName("duration")
    var duration: Long = 0

    @SerializedName("activity")
    var activity = ""

    @SerializedName("stack_trace")
    var stackTrace = ""

    /**
     * Declared as Any?, so Gson writes whatever object is stored here at runtime, or null.
     */
    @SerializedName("looper_running_info")
    var looperRunningInfo: Any? = null

    @SerializedName("total_memory")
    var totalMemory: Long = 0

    @SerializedName("free_memory")
    var freeMemory: Long = 0

    @SerializedName("cpu_usage_pc")
    var cpuUsagePc = "0"

    @SerializedName("user_pc")
    var userPc = "0"

    @SerializedName("system_pc")
    var systemPc = "0"

    @SerializedName("io_wait_pc")
    var ioWaitPc = "0"
}
