package com.dalveren.chat.sdk.ui.chatroom.cell.chatlabel

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

/**
 * A small label shown above a remote message: its text, colour and text appearance.
 */
data class ChatLabel(
    val text: CharSequence?,
    @ColorInt val textColor: Int,
    @StyleRes val textAppearance: Int,
) {
    fun shouldShow(): Boolean = !text.isNullOrEmpty()

    fun applyText(view: TextView) {
        view.text = text
    }
}
