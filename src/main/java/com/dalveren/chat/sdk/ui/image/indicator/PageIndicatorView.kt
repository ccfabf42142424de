/*
 * Draws a row of equal-sized dot views, one per page, and switches a single dot between the
 * selected and unselected drawables. setIndicators creates the dots and stores them in indicators
 * in the same order they are added to the layout. updateIndicator then finds a dot by that index.
 */
package com.dalveren.chat.sdk.ui.image.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dalveren.chat.sdk.ChatDrawables
import com.dalveren.chat.sdk.ui.util.ChatDimens

internal class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val indicatorSize = ChatDimens.pageIndicatorSize
    private val indicatorMargin = ChatDimens.pageIndicatorMargin
    private val indicators = mutableListOf<View>()

    /**
     * Appends totalPage dots and clears nothing, so each call adds to the dots already present; a
     * totalPage of zero or less adds none because 1..0 is an empty range.
     */
    fun setIndicators(totalPage: Int) {
        for (i in 1..totalPage) {
            val indicator = View(context)
            indicator.setBackgroundResource(ChatDrawables.bgIndicatorUnselected)

            val params = LayoutParams(
                indicatorSize,
                indicatorSize
            )
            params.setMargins(
                indicatorMargin,
                indicatorMargin,
                indicatorMargin,
                indicatorMargin
            )

            addView(indicator, params)
            // Index 0 of indicators is the first dot added to the layout, which lets
            // updateIndicator map a page position straight onto a dot.
            indicators.add(indicator)
        }
    }

    fun updateIndicator(position: Int, isSelected: Boolean) {
        // Positions outside the dot list are ignored; with three dots, position 3 or -1 changes
        // nothing.
        if (position in 0 until indicators.size) {
            val indicator = indicators[position]
            if (isSelected) {
                indicator.setBackgroundResource(ChatDrawables.bgIndicatorSelected)
            } else {
                indicator.setBackgroundResource(ChatDrawables.bgIndicatorUnselected)
            }
        }
    }
}
