/*
 * Gson-serialized "block" record pairing a sampled stack with its start time.
 */
package com.dalveren.apm.block

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.info.TaskInfo

class BlockIssue(
    @SerializedName("lastTime")
    val lastTime: Long = -1,
    @SerializedName("stack")
    val stack: String? = null,
): TaskInfo("block")
