/*
 * Mutable cache of one chat session extending JsonBean: keys, avatars, pooling domain, status and
 * count, display flags, token details, channel and queue maximum.
 */
package com.dalveren.sz.chatbot.entity

import androidx.annotation.Keep
import com.dalveren.sdk.bean.JsonBean

/**
 * Every property is a var, so cached values can be changed in place.
 */
@Keep
data class ChatLocalCacheEntity(
        var sessionKey: String?, var sessionId: String?, var chatKey: String?, var queuingAvatar: String?,
        var agentAvatar: String?, var poolingDomain: String?, var status: Int,
        var statusNum: Long, var showFeedback: Boolean, var show: Boolean, var accessToken: String?,
        var tokenSuffix: String?, var accessRemainTime: Int?, var channel: String?,
        var queue_position_max: Long
) : JsonBean() {
}
