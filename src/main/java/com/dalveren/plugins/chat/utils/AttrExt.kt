package com.dalveren.plugins.chat.utils

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

/**
 * Reads this view's styled attributes for [styleable], runs [block] on them and recycles them.
 */
internal inline fun View.injectAttr(styleable: IntArray, attrs: AttributeSet?, block: TypedArray.() -> Unit) {
    val typedArray = context.obtainStyledAttributes(attrs, styleable)
    try {
        typedArray.block()
    } finally {
        typedArray.recycle()
    }
}
