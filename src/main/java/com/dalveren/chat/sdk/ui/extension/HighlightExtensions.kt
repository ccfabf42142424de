package com.dalveren.chat.sdk.ui.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object HighlightExtensions {

    /** ALL colours every occurrence of the keyword, FIRST only the first one. */
    enum class HighlightMode {
        ALL, FIRST
    }

    /**
     * A copy of [text] with [keyword] (matched ignoring case) in [color]; spans already in [text]
     * are kept.
     */
    @JvmStatic
    fun highlightKeyword(
        text: CharSequence,
        keyword: String,
        color: Int,
        mode: HighlightMode
    ): CharSequence {
        val result = SpannableString(text)
        if (keyword.isEmpty()) {
            return result
        }
        var start = text.indexOf(keyword, 0, ignoreCase = true)
        while (start >= 0) {
            result.setSpan(
                ForegroundColorSpan(color),
                start,
                start + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (mode == HighlightMode.FIRST) {
                break
            }
            start = text.indexOf(keyword, start + keyword.length, ignoreCase = true)
        }
        return result
    }
}
