package com.dalveren.app.data.viewmodel.chat

/**
 * focusMessageId is mutable yet part of the data class equals and hashCode.
 */
private const val TAG = "ChatHighlightInfo"

/**
 * Data object to help with highlight information
 *
 * @property keyword             The search keyword
 * @property highlightMessageIds Message ids that are highlighted
 */
data class ChatHighlightInfo(
    val keyword: String,
    val highlightMessageIds: List<Long>,
    var focusMessageId: Long)
