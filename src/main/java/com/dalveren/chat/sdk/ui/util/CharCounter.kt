package com.dalveren.chat.sdk.ui.util

/**
 * Counts the characters of chat input as the user sees them: a character outside the BMP (e.g. an
 * emoji written as a surrogate pair) counts once.
 */
object CharCounter {

    @JvmStatic
    fun count(text: String): Int = text.codePointCount(0, text.length)

    /** True when the text holds a Chinese, Japanese or Korean character (such searches need fewer letters). */
    @JvmStatic
    fun isCjk(text: String): Boolean = text.any {
        when (Character.UnicodeBlock.of(it)) {
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
            Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
            Character.UnicodeBlock.HIRAGANA,
            Character.UnicodeBlock.KATAKANA,
            Character.UnicodeBlock.HANGUL_SYLLABLES,
            Character.UnicodeBlock.HANGUL_JAMO -> true
            else -> false
        }
    }
}
