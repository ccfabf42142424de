/*
 * Draws a row of small dot views, one per page, and switches a dot between the normal and selected
 * drawables to mark the current page.
 */
package com.dalveren.sz.library.livechat.view.fullscreen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dalveren.sz.library.livechat.LiveChatDrawableRes
import com.dalveren.sz.livechat.addon.util.DimensionUtils

class PageIndicatorView : LinearLayout {
    private val dots = ArrayList<View?>()
    /**
     * Both sizes are converted from dp to pixels once, when the view is constructed.
     */
    private val dotSize = DimensionUtils.dpToPx(6F)
    private val dotMargin = DimensionUtils.dpToPx(4F)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    fun setActiveIndex(index: Int, active: Boolean) {
        // An index outside the created dots is silently ignored.
        if (index in 0 until dots.size) dots[index]?.apply {
            this.setBackgroundResource(if (active) LiveChatDrawableRes.indicatorSelected else LiveChatDrawableRes.indicatorNormal)
        }
    }

    fun setIndicators(num: Int) {
        // Example: num = 3 adds three dots, each 6dp square with 4dp margins on every side, so
        // each takes 14dp across and the row is 42dp wide; zero or a negative num adds none. New
        // dots are appended after any existing ones.
        for (i in 1..num) {
            val dot = View(context)
            dot.setBackgroundResource(LiveChatDrawableRes.indicatorNormal)
            val params = LayoutParams(dotSize, dotSize)
            params.leftMargin = dotMargin
            params.rightMargin = dotMargin
            params.topMargin = dotMargin
            params.bottomMargin = dotMargin
            this.addView(dot, params)
            dots.add(dot)
        }
    }
}
