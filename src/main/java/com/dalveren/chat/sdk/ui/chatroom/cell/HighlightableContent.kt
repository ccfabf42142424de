package com.dalveren.chat.sdk.ui.chatroom.cell

import android.widget.TextView
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.ui.extension.HighlightExtensions

/**
 * A content view with text in which the row colours a searched keyword.
 */
interface HighlightableContent {

    /** The text view to highlight in and how; null when the message has nothing to highlight. */
    class HighlightTarget(
        val textView: TextView,
        val highlightMode: HighlightExtensions.HighlightMode
    )

    fun getHighlightTarget(message: ChatMessage): HighlightTarget?
}
