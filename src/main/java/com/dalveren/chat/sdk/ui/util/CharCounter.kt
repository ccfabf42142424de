package com.dalveren.chat.sdk.ui.util

/**
 * Counts the characters of chat input as the user sees them: a character outside the BMP (e.g. an
 * emoji written as a surrogate pair) counts once.
 */
object CharCounter {

    @JvmStatic
    fun count(text: String): Int = text.codePointCount(0, text.length)
}
