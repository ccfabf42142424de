/*
 * Converts a vertical position into a percentage of the height of the item at an adapter position,
 * returning 0 when that item has no laid-out view.
 */
package com.dalveren.app.ui.home.native_home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollPercentCalculator {
    companion object {
        @JvmStatic val instance = ScrollPercentCalculator()
    }

    @Suppress("MagicNumber")
    fun computeScrollPercent(y: Int, draggedAdapterPosition: Int, layoutManager: LinearLayoutManager): Int {
        var current = 0
        val view: View? = layoutManager.findViewByPosition(draggedAdapterPosition)
        if (view == null) {
            current = 0
        } else {
            val top = view.top
            // Example: with top 100 and height 200, y 150 gives 50/200*100 = 25; the result is
            // truncated and is not clamped to 0..100.
            current = ((y - top) / (view.height.toDouble() * 1.0) * 100).toInt()
            // At offset zero the percentage is counted from the other end
            if (y == 0) {
                current = 100 - current
            }
        }
        return current
    }
}
