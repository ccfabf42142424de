package com.dalveren.chat.sdk.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Body container of a chat screen that draws a short shadow over the top edge of its content,
 * starting shadowTopOffset pixels down.
 */
class TabShadow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val shadowHeight = (4 * resources.displayMetrics.density).toInt()
    private val paint = Paint()
    private var shadowTopOffset = 0
    private var shadowVisible = true

    init {
        setWillNotDraw(false)
    }

    fun setShadowTopOffset(offset: Int) {
        shadowTopOffset = offset
        invalidate()
    }

    /**
     * Shows or hides the shadow and redraws; with relayout the children are laid out again too.
     */
    fun refresh(showShadow: Boolean, relayout: Boolean) {
        shadowVisible = showShadow
        if (relayout) {
            requestLayout()
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!shadowVisible) {
            return
        }
        val top = shadowTopOffset.toFloat()
        paint.shader = LinearGradient(0f, top, 0f, top + shadowHeight, 0x33000000, 0, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, top, width.toFloat(), top + shadowHeight, paint)
    }
}
