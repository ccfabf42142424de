/*
 * Rotates the first child by a fixed 0, 90, 180 or 270 degrees, read from a styled attribute. For
 * quarter turns, measuring swaps the width and height limits. Layout then places the child so
 * that, after turning about its top-left corner, it covers this group's bounds exactly. Only the
 * child at index 0 is measured or laid out, so the group needs at least one child.
 */
package com.dalveren.app.ui.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dalveren.app.StyleableIds
import kotlin.jvm.JvmOverloads

class RotatingViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val rotation: Int

    init {
        val array = context.theme
                .obtainStyledAttributes(
                        attrs,
                        StyleableIds.RotatingViewGroup,
                        0,
                        0)
        try {
            // The value is 0 when the attribute is missing, and any value outside the allowed set
            // stops construction. The finally block recycles the TypedArray in both cases.
            rotation = array.getInt(StyleableIds.RotatingViewGroup_rotation, 0)
            val options = arrayOf(0, 90, 180, 270)
            if (!options.contains(rotation)) {
                throw IllegalArgumentException("rotation must be 0, 90, 180 or 270")
            }
        } finally {
            array.recycle()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0)
        if (child.visibility == View.GONE) return
        val w: Int = r - l
        val h: Int = b - t

        when (rotation) {
            0 -> child.layout(0, 0, w, h)
            90 -> {
                child.pivotX = 0f
                child.pivotY = 0f
                child.rotation = 90f
                // The child is h wide and w tall and starts at x = w. For example, w=100 and h=200
                // give (100,0,300,100), and a clockwise quarter turn about that corner moves it
                // onto (0,0)-(100,200).
                child.layout(w, 0, w + h, w)
            }
            180 -> {
                child.pivotX = 0f
                child.pivotY = 0f
                child.rotation = 180f
                // A half turn about (w,h) flips the child back onto (0,0)-(w,h).
                child.layout(w, h, 2 * w, 2 * h)
            }
            270 -> {
                child.pivotX = 0f
                child.pivotY = 0f
                child.rotation = -90f
                // The child is placed below the group, and a counter-clockwise quarter turn about
                // (0,h) lifts it onto (0,0)-(w,h).
                child.layout(0, h, h, w + h)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0)
        // if the child view is gone, just use our parent measurement constraints
        if (child.visibility == View.GONE) {
            val w = resolveSizeAndState(0, widthMeasureSpec, 0)
            val h = resolveSizeAndState(0, heightMeasureSpec, 0)
            setMeasuredDimension(w, h)
        } else {
            // at 90 and 270 degrees the width and height specs are swapped

            when (rotation) {
                0,
                180 -> {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    setMeasuredDimension(
                            child.measuredWidthAndState,
                            child.measuredHeightAndState
                    )
                }
                90,
                270 -> {
                    // For example, a 100x200 slot measures the child 200 wide and 100 tall, and
                    // swapping the results back reports 100x200.
                    measureChild(child, heightMeasureSpec, widthMeasureSpec)
                    setMeasuredDimension(
                            child.measuredHeightAndState,
                            child.measuredWidthAndState
                    )
                }
            }
        }
    }
}
