/*
 * Finds which adapter positions in a given range are at least half on screen. It compares each
 * child's global visible rectangle against the RecyclerView's own global visible rectangle. It
 * keeps no state, so each call works only from the current layout.
 */
package com.dalveren.app.ui.home.native_home.tracker

import android.graphics.Rect

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerVisibility {

    /**
     * Returns the positions from startPosition to endPosition inclusive whose view is at least 50
     * percent visible. It measures width when isPartialExposure is true and height otherwise. An
     * inverted range returns an empty set.
     */
    fun getVisiblePositions(
        recyclerView: RecyclerView,
        startPosition: Int,
        endPosition: Int,
        isPartialExposure: Boolean
    ): Set<Int> {
        val visiblePositions: MutableSet<Int> = mutableSetOf()
        // The layout manager must be a LinearLayoutManager, because any other type makes this cast
        // throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val recyclerRect = Rect()
        recyclerView.getGlobalVisibleRect(recyclerRect)
        if (startPosition > endPosition) {
            return visiblePositions
        }
        for (i in startPosition..endPosition) {
            val viewRect = Rect()
            // Positions with no attached view, or whose view has no visible area, are skipped.
            val isViewVisible =
                layoutManager.findViewByPosition(i)?.getGlobalVisibleRect(viewRect) == true
            if (isViewVisible) {
                val viewHeight = layoutManager.findViewByPosition(i)?.height ?: 0
                val viewWidth = layoutManager.findViewByPosition(i)?.width ?: 0
                // If the view reaches past the list's bottom edge, the visible part runs from its
                // top to the list's bottom; otherwise it runs from the list's top to its bottom.
                // For example, a list bottom of 1000, a view top of 900 and a height of 200 give
                // 50.
                val percentageVisibleHeight =
                    if (viewRect.bottom >= recyclerRect.bottom) {
                        (recyclerRect.bottom - viewRect.top) * 100 / viewHeight
                    } else {
                        (viewRect.bottom - recyclerRect.top) * 100 / viewHeight
                    }
                val percentageVisibleWidth =
                    if (viewRect.right >= recyclerRect.right) {
                        (recyclerRect.right - viewRect.left) * 100 / viewWidth
                    } else {
                        (viewRect.right - recyclerRect.left) * 100 / viewWidth
                    }
                // A view lying fully inside the list gets more than 100 from the one-sided
                // formula, so the value is capped at 100.
                val finalPercentageVisibleHeight =
                    if (percentageVisibleHeight > 100) 100 else percentageVisibleHeight
                val finalPercentageVisibleWidth =
                    if (percentageVisibleWidth > 100) 100 else percentageVisibleWidth
                if (isPartialExposure) {
                    if (finalPercentageVisibleWidth >= 50) {
                        visiblePositions.add(i)
                    }
                } else {
                    if (finalPercentageVisibleHeight >= 50) {
                        visiblePositions.add(i)
                    }
                }
            }
        }
        return visiblePositions
    }
}
