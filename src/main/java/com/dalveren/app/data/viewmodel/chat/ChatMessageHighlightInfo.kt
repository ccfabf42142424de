package com.dalveren.app.data.viewmodel.chat

private const val TAG = "ChatMessageHighlightInfo"

/**
 * Data object to help with highlight information
 *
 * @property keyword The search keyword
 * @property focusedMessageId Message id that is focused
 */
data class ChatMessageHighlightInfo(
    val keyword: String,
    val focusedMessageId: Long
)
