package com.dalveren.apm.base.api.info

import com.google.gson.annotations.SerializedName

open class TaskInfo(
    @SerializedName("taskName")
    val taskName: String = "unknownTask"
) {
    /**
     * This is stamped once at construction, so changing timeOffset later does not restamp existing
     * objects.
     */
    @SerializedName("recordTime")
    val recordTime: Long = System.currentTimeMillis() + timeOffset

    companion object {
        // Offset added to the current time when stamping recordTime
        @Transient
        var timeOffset: Long = 0

        // Id of the config the records are made under
        @Transient
        var configId: String = ""

        fun applyId(id: String) {
            configId = id
        }
    }

    @SerializedName("process")
    var process = ""
}
