package com.dalveren.chat.sdk.domain.model

/**
 * Card asking the user to turn on notifications: a status line, a time, a title and an optional
 * cover image.
 */
class ChatTurnOnNotiMessage(
    messageId: Long,
    itemType: Int,
    timestamp: Int?,
    val statusText: String?,
    val timeText: String?,
    val titleText: String?,
    val coverUrl: String?,
) : ChatMessage(messageId = messageId, viewType = itemType, timestamp = timestamp) {
    override fun fields(): List<Any?> = super.fields() + listOf(statusText, timeText, titleText, coverUrl)
}
