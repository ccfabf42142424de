/*
 * Provides view helpers for visibility, where hide uses GONE rather than INVISIBLE.
 * withStyledAttributes runs the block and then recycles the TypedArray, and it skips both when
 * context is null.
 */
package com.dalveren.app.ext

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.withStyledAttributes(intArray: IntArray, attrs: AttributeSet?, block: (typedArray: TypedArray) -> Unit) {
    val typedArray = this.context?.obtainStyledAttributes(attrs, intArray)
    typedArray?.run {
        block(this)
        recycle()
    }
}

fun View.setVisible(visible: Boolean) {
    if (visible) {
        show()
    } else {
        hide()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}
