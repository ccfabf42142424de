/*
 * Converts chat session data between ChatDataEntity and ChatLocalCacheEntity. Fields are copied
 * one to one, except chat_status, which the cache stores as a status code.
 */
@file:JvmName("ChatDataMapper")

package com.dalveren.sz.chatbot.util

import com.dalveren.sz.chatbot.entity.ChatDataEntity
import com.dalveren.sz.chatbot.entity.ChatLocalCacheEntity

// 转换工具：用于 ChatDataEntity 和 ChatLocalCacheEntity 之间的字段映射

/**
 * 将缓存实体转换为原始数据实体
 */
fun toChatData(entity: ChatLocalCacheEntity): ChatDataEntity = ChatDataEntity().apply {
    session_key = entity.sessionKey
    session_id = entity.sessionId
    chat_key = entity.chatKey
    queuing_avatar = entity.queuingAvatar
    agent_avatar = entity.agentAvatar
    pooling_domain = entity.poolingDomain
    // ⚠️ 注意这里 chat_status 需要特殊处理，本地缓存存的是状态码，转回 chat_status
    chat_status = when (entity.status) {
        40 -> 1
        50 -> 3
        else -> 0
    }
    // toInt narrows the Long, so values outside the Int range wrap.
    status_num = entity.statusNum.toInt()
    isHas_show = entity.showFeedback
    isShow = entity.show
    chatAccessToken = entity.accessToken
    tokenSuffix = entity.tokenSuffix
    // 添加令牌有效期
    entity.accessRemainTime?.let { chatAccessTokenRemainTime = it }
    channel = entity.channel
    queue_position_max = entity.queue_position_max
}

/**
 * 将原始数据实体转换为缓存实体，chat_status 转换为状态码
 */
fun toLocalCache(entity: ChatDataEntity) : ChatLocalCacheEntity = ChatLocalCacheEntity(
    sessionKey = entity.session_key,
    sessionId = entity.session_id,
    chatKey = entity.chat_key,
    queuingAvatar = entity.queuing_avatar,
    agentAvatar = entity.agent_avatar,
    poolingDomain = entity.pooling_domain,
    status = when (entity.chat_status) {
        1, 2 -> 40
        0 -> 30
        else -> 50
    },
    statusNum = entity.status_num.toLong(),
    showFeedback = entity.isHas_show,
    show = entity.isShow,
    accessToken = entity.chatAccessToken,
    tokenSuffix = entity.tokenSuffix,
    accessRemainTime = entity.chatAccessTokenRemainTime,
    channel = entity.channel,
    queue_position_max = entity.queue_position_max
)

/**
 * 将原始数据实体转换为缓存实体
 */
fun toLocalCacheUnchecked(entity: ChatDataEntity) = ChatLocalCacheEntity(
    sessionKey = entity.session_key,
    sessionId = entity.session_id,
    chatKey = entity.chat_key,
    queuingAvatar = entity.queuing_avatar,
    agentAvatar = entity.agent_avatar,
    poolingDomain = entity.pooling_domain,
    status = when (entity.chat_status) {
        1, 2 -> 40
        0 -> 30
        else -> 50
    },
    statusNum = entity.status_num.toLong(),
    showFeedback = entity.isHas_show,
    show = entity.isShow,
    accessToken = entity.chatAccessToken,
    tokenSuffix = entity.tokenSuffix,
    // 添加令牌有效期
    accessRemainTime = entity.chatAccessTokenRemainTime,
    channel = entity.channel,
    queue_position_max = entity.queue_position_max
)
