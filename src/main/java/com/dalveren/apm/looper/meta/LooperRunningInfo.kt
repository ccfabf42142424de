/*
 * Holds the recent message entries, pending messages and slow message entries that make up one
 * looper snapshot, serialized by Gson under snake_case names.
 */
package com.dalveren.apm.looper.meta

import com.google.gson.annotations.SerializedName
import java.util.Deque

data class LooperRunningInfo(
        @SerializedName("rolling_messages")
        var rollingMessages: Deque<MessageExecutionInfo>? = null,
        @SerializedName("pending_messages")
        var pendingMessages: Deque<PendingMessage>? = null,
        @SerializedName("fat_messages")
        var fatMessages: Deque<MessageExecutionInfo>? = null
)
