/*
 * Row of indicator dots. setCount rebuilds one square view per item, all unselected.
 * setCurrentPosition gives the chosen dot the selected drawable and every other dot the unselected
 * drawable. In the layout editor it shows three dots with the middle one selected.
 */
package com.dalveren.chat.sdk.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.dalveren.chat.sdk.ChatDrawables
import com.dalveren.chat.sdk.ui.util.ChatDimens

internal class HorizontalIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs){

    private val itemSize = ChatDimens.indicatorSize
    private val itemSpacing = ChatDimens.indicatorSpacing

    @DrawableRes var selectedResId: Int = ChatDrawables.indicatorSelected
    @DrawableRes var unselectedResId: Int = ChatDrawables.indicatorUnselected

    /**
     * -1 means no dot has been selected yet, so the first valid position is always applied.
     */
    private var currentPosition: Int = -1;

    init {
        if (isInEditMode) {
            setCount(3)
            setCurrentPosition(1)
        }
    }

    fun setCount(count: Int){
        removeAllViews()
        currentPosition = -1
        // A count of 0 or less leaves the row empty.
        for (i in 1..count){
            val view = View(context).apply {
                setBackgroundResource(unselectedResId)
            }
            val layoutParam = LayoutParams(itemSize, itemSize).apply {
                // Spacing is added on both sides, so each dot takes up itemSize plus twice
                // itemSpacing.
                setMargins(itemSpacing, 0, itemSpacing, 0)
            }
            view.layoutParams = layoutParam
            addView(view)
        }
    }

    fun setCurrentPosition(position: Int){
        // Positions outside 0 to childCount - 1 are ignored, and so is a repeat of the current
        // position.
        if (position >= 0 && position < childCount && position != currentPosition) {
            currentPosition = position
            for (i in 0 until childCount){
                getChildAt(i).setBackgroundResource(if (i == position) selectedResId else unselectedResId)
            }
        }
    }
}
