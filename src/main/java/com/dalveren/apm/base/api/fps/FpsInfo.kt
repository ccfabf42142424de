/*
 * Gson-serialized frame-timing record for a page, tagged "fps" by TaskInfo.
 */
package com.dalveren.apm.base.api.fps

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.info.TaskInfo

/**
 * Counters are mutable after construction; blockRange starts as nine zeros, and as a LongArray it
 * is compared by reference in the generated equals and hashCode.
 */
data class FpsInfo(
    @SerializedName("lastPage")
    val lastPage: String? = null,

    @SerializedName("currentPage")
    val currentPage: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("dropCount")
    var dropCount: Long = 0L,

    @SerializedName("dropCostNs")
    var dropCostNs: Long = 0L,

    @SerializedName("frameCostNs")
    var frameCostNs: Long = 0L,

    @SerializedName("blockRange")
    var blockRange: LongArray? = longArrayOf(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L)
) : TaskInfo("fps")
