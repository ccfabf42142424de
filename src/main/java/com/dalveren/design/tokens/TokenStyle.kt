package com.dalveren.design.tokens

import android.graphics.Typeface

/** Text styles of the design tokens: text size in sp and typeface style. */
enum class TokenStyle(val textSizeSp: Float, val typefaceStyle: Int) {
    Normal(14f, Typeface.NORMAL)
}
