/*
 * Shows a row of small page dots. setIndicators creates views with the unselected background and
 * keeps them in a list, and setIndicatorSelected later swaps one dot's background by its index in
 * that list. It therefore has no effect until setIndicators has run.
 */
package com.dalveren.app.ui.image.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ixtefen.android.appkit.tools.helper.DimensionHelper
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.image.editor.util.DimensionUtil
import org.jetbrains.anko.margin

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val indicatorSize = DimensionUtil.dpToPx(6, context)
    private val indicatorMargin  = DimensionHelper.MARGIN
    private val indicatorViews: MutableList<View> = ArrayList()

    fun setIndicatorSelected(i: Int, isSelected: Boolean) {
        // Indices outside 0 until the number of added dots are ignored rather than throwing.
        if (i < 0 || i >= indicatorViews.size) return
        val indicatorView = indicatorViews[i]
        if (isSelected) {
            indicatorView.setBackgroundResource(ResourceIds.indicatorSelected)
        } else {
            indicatorView.setBackgroundResource(ResourceIds.indicatorUnselected)
        }
    }

    fun setIndicators(numOfIndicators: Int) {
        // Each call appends dots without removing earlier ones, and a count of zero or less adds
        // none.
        for (i in 1..numOfIndicators) {
            val indicator = View(context)
            indicator.setBackgroundResource(ResourceIds.indicatorUnselected)

            // Each dot is a 6 dp square with the same margin on all four sides.
            val indicatorSizeParams = LayoutParams(indicatorSize, indicatorSize).apply {
                margin = indicatorMargin
            }
            addView(indicator, indicatorSizeParams)
            indicatorViews.add(indicator)
        }
    }
}
