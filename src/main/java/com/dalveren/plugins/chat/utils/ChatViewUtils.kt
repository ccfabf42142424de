package com.dalveren.plugins.chat.utils

import android.graphics.Typeface
import android.widget.TextView

object ChatViewUtils {
    /** Sets the chat's text typeface (the system default) on the view, keeping its style. */
    @JvmStatic
    fun applyTypeface(textView: TextView) {
        textView.setTypeface(Typeface.DEFAULT, textView.typeface?.style ?: Typeface.NORMAL)
    }
}
