/*
 * Describes a queued message by its waiting time, what, handler and callback, serialized by Gson
 * under snake_case names.
 */
package com.dalveren.apm.looper.meta

import com.google.gson.annotations.SerializedName

data class PendingMessage(
        @SerializedName("waiting_time")
        var waitingTime: Long = 0,
        @SerializedName("what")
        var what: Int? = null,
        @SerializedName("handler")
        val handler: String? = null,
        @SerializedName("callback")
        val callback: String? = null
)
