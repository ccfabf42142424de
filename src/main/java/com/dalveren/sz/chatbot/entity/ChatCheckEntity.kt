/*
 * Immutable chat check reply extending JsonBean: existence and status codes, nullable queue
 * position and agent name, and a queue maximum.
 */
package com.dalveren.sz.chatbot.entity

import androidx.annotation.Keep
import com.dalveren.sdk.bean.JsonBean

@Keep
data class ChatCheckEntity(
        val is_exist: Int,
        val status: Int,
        val queue_position: String?,
        val agent_name: String?,
        val queue_position_max: Long
) : JsonBean() {
}
