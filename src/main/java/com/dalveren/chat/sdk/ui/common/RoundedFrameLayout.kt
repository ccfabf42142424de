/*
 * Clips its own drawing and its children to a rounded rectangle whose corner radius comes from the
 * cornerRadius attribute. The clip path is rebuilt only in onSizeChanged, and both draw and
 * dispatchDraw clip against it inside a save and restore pair.
 */
package com.dalveren.chat.sdk.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dalveren.chat.sdk.StyleableResources

open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Changing this later takes effect only when the path is rebuilt on the next size change.
     */
    var cornerRadius = 0
    private val clipPath = Path()

    init {
        injectAttr(StyleableResources.RoundedFrameLayout, attrs) {
            cornerRadius = getDimensionPixelOffset(StyleableResources.RoundedFrameLayout_cornerRadius, 0)
        }
    }

    private fun updateClipPath(rect: RectF) {
        clipPath.reset()
        clipPath.addRoundRect(
            rect,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )
        clipPath.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Restoring to the saved count keeps the clip from leaking into drawing that follows.
        val saved = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saved)
    }

    override fun draw(canvas: Canvas) {
        val saved = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(saved)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For a 200x100 view with a radius of 16, the path is the rectangle 0,0 to 200,100 with
        // 16px corners.
        updateClipPath(RectF(0f, 0f, w.toFloat(), h.toFloat()))
    }

}
