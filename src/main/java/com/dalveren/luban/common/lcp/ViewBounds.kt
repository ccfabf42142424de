/*
 * Where a view lies, in the three forms the LCP area helpers read as [x1, y1, x2, y2]: its rect
 * in the window (combinedRect), its rect on the screen (absoluteRect) and its rect in the window
 * with fractional coordinates (floatRect).
 */
package com.dalveren.luban.common.lcp

import android.graphics.Rect
import android.graphics.RectF

class ViewBounds(
    private val windowRect: Rect,
    private val screenRect: Rect,
    private val windowRectF: RectF,
) {
    fun combinedRect(): IntArray = intArrayOf(windowRect.left, windowRect.top, windowRect.right, windowRect.bottom)

    fun absoluteRect(): IntArray = intArrayOf(screenRect.left, screenRect.top, screenRect.right, screenRect.bottom)

    fun floatRect(): FloatArray = floatArrayOf(windowRectF.left, windowRectF.top, windowRectF.right, windowRectF.bottom)
}
