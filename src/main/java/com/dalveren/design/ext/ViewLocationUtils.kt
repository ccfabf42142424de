package com.dalveren.design.ext

import android.view.View

/**
 * Positions of views relative to each other.
 */
object ViewLocationUtils {

    /** The [view]'s top-left corner in the coordinates of [container], as (x, y). */
    fun getLocationRelativeTo(container: View, view: View): IntArray {
        val containerLocation = IntArray(2)
        val viewLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        view.getLocationInWindow(viewLocation)
        return intArrayOf(viewLocation[0] - containerLocation[0], viewLocation[1] - containerLocation[1])
    }
}
