/*
 * A FrameLayout that clips itself and its children to a rectangle whose corners can each be
 * rounded separately. init reads the four radii from XML attributes, defaulting to 0.
 * onSizeChanged combines them with the new size into clipPath, and both draw and dispatchDraw then
 * clip to that path. The public radius fields are read only by updateClipPath, so values assigned
 * in code take effect at the next size change.
 */
package com.dalveren.plugins.chat.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dalveren.plugins.chat.ChatStyleables

internal open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var topLeftCornerRadius = 0
    var topRightCornerRadius = 0
    var bottomLeftCornerRadius = 0
    var bottomRightCornerRadius = 0

    /**
     * Rebuilt in place on each size change rather than on every frame, and shared by both draw
     * overrides.
     */
    private val clipPath = Path()
    private val bounds = RectF()

    init {
        injectAttr(ChatStyleables.RoundedFrameLayout, attrs) {
            topLeftCornerRadius = getDimensionPixelOffset(ChatStyleables.RoundedFrameLayout_topLeftCornerRadius, 0)
            topRightCornerRadius = getDimensionPixelOffset(ChatStyleables.RoundedFrameLayout_topRightCornerRadius, 0)
            bottomLeftCornerRadius = getDimensionPixelOffset(ChatStyleables.RoundedFrameLayout_bottomLeftCornerRadius, 0)
            bottomRightCornerRadius = getDimensionPixelOffset(ChatStyleables.RoundedFrameLayout_bottomRightCornerRadius, 0)
        }
    }

    private fun updateClipPath() {
        clipPath.reset()
        // addRoundRect reads this array as x/y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left; a corner left at 0 stays square, and the > 0 checks treat
        // negative radii as 0.
        val radii = FloatArray(8)
        if (topLeftCornerRadius > 0) {
            radii[0] = topLeftCornerRadius.toFloat()
            radii[1] = topLeftCornerRadius.toFloat()
        }
        if (topRightCornerRadius > 0) {
            radii[2] = topRightCornerRadius.toFloat()
            radii[3] = topRightCornerRadius.toFloat()
        }
        if (bottomRightCornerRadius > 0) {
            radii[4] = bottomRightCornerRadius.toFloat()
            radii[5] = bottomRightCornerRadius.toFloat()
        }
        if (bottomLeftCornerRadius > 0) {
            radii[6] = bottomLeftCornerRadius.toFloat()
            radii[7] = bottomLeftCornerRadius.toFloat()
        }
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        clipPath.close()
    }

    /**
     * Clips the children's drawing. draw below also clips the layout's own background and
     * foreground, and each override restores the canvas so the clip does not carry over to later
     * drawing.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    /**
     * bounds always spans the whole view from 0,0. For example, a 200 by 100 view with only a 16
     * px top-left radius clips to a 200 by 100 rectangle with just that corner rounded.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        bounds.left = 0F
        bounds.top = 0F
        bounds.right = w.toFloat()
        bounds.bottom = h.toFloat()
        updateClipPath()
    }
}
