package com.dalveren.design.tokens.extension

import android.util.TypedValue
import android.widget.TextView
import com.dalveren.design.tokens.TokenStyle

/** Gives the text view the token's text size and typeface style. */
fun TextView.applyTokenStyle(style: TokenStyle) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSizeSp)
    setTypeface(typeface, style.typefaceStyle)
}
