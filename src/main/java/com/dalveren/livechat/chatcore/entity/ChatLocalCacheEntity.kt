/*
 * Holds one chat session's cached state as a mutable data class: session, chat and chatbot
 * identifiers, avatars, polling domain, status counters, feedback flags and access-token details.
 */
package com.dalveren.livechat.chatcore.entity

import androidx.annotation.Keep
import com.dalveren.sdk.bean.JsonBean

/**
 * Every property is a var, so a cached entry can be updated in place; nullable properties may be
 * absent, unlike the non-null keys.
 */
@Keep
data class ChatLocalCacheEntity(
	var sessionKey: String,
	var sessionId: String,
	var chatKey: String,
	var queuingAvatar: String,
	var agentAvatar: String,
	var poolingDomain: String,
	var chatbotSessionId: String?,        //可能为空
	var entry: String?,
	var status: Int,
	var statusNum: Long,
	var showFeedback: Boolean,
	var show: Boolean,
	var withResloved: Boolean?,
	var queue_position_max: Long,
	var entryPoint: String?,
	var ratingChangeable: Boolean?,
	var chatUrl: String?,
	var accessToken: String?,
	var tokenSuffix: String?,
	var accessRemainTime: Int?,
	var channel: String?,               //会话渠道
	var csatUrl: String?,
	var seqId: String?
): JsonBean()
