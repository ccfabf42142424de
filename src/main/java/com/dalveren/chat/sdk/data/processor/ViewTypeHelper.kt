package com.dalveren.chat.sdk.data.processor

import com.dalveren.chat.sdk.domain.model.ChatMessage

/**
 * Makes a bare message of one item type, to ask a view type delegate which view type it maps to.
 */
object ViewTypeHelper {
    @JvmStatic
    fun of(itemType: Int): ChatMessage = ChatMessage(viewType = itemType)
}
