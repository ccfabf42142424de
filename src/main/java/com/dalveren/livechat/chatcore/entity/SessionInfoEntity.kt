/*
 * Holds one session's read-only details, including the chatting agent's info and status flags.
 */
package com.dalveren.livechat.chatcore.entity

import androidx.annotation.Keep
import com.dalveren.sdk.bean.JsonBean

/**
 * A plain class, so it has no generated equals, hashCode or copy.
 */
@Keep
class SessionInfoEntity (
	val region: String,
	val session_id: String,
	val ctime: Int,
	val session_status: Int,
	val auto_close_timeout: String,
	val queue_position: String,
	val is_transferred: Boolean,
	val chatting_agent_info: ChatAgentInfo,
	val incomplete_chat: Boolean
) : JsonBean()
