package com.dalveren.chat.sdk.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Header strip above a chat screen's body. It stays hidden until enableHeader(true).
 */
class ChatHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** A canned reply the header can offer: the text that is sent when it is picked. */
    data class QuickReply(val text: String)

    init {
        orientation = VERTICAL
        visibility = GONE
    }

    fun enableHeader(enabled: Boolean) {
        visibility = if (enabled) VISIBLE else GONE
    }
}
