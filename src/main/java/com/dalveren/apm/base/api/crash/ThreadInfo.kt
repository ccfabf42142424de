/*
 * Per-thread snapshot with private fields and no accessors; Gson reads and writes them by
 * reflection under the snake_case keys.
 */
package com.dalveren.apm.base.api.crash

import com.google.gson.annotations.SerializedName

class ThreadInfo {
    @SerializedName("thread_name")
    private var threadName = ""

    @SerializedName("thread_state")
    private var threadState = ""

    @SerializedName("dead_lock_info")
    private var deadLockInfo = ""

    @SerializedName("thread_stack")
    private var threadStack = ""
}
