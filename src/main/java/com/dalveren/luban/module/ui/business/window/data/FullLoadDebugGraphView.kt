/*
 * Draws a third-scale debug picture of two sets of screen rectangles on a white panel. updateRects
 * copies the given rects, each coordinate divided by 3, into primaryRects and secondaryRects, then
 * turns on drawing and requests a redraw. onDraw reads those fields to paint the background, a
 * border standing for the whole screen, black primary outlines and blue secondary outlines.
 * Nothing is drawn until updateRects has stored at least one non-null list.
 */
package com.dalveren.luban.module.ui.business.window.data

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

import com.dalveren.luban.common.utils.screen.ScreenUtils

import java.util.ArrayList

class FullLoadDebugGraphView constructor(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val borderPaint = Paint().apply {
        color = Color.BLACK
        strokeWidth = 5f
        style = Paint.Style.STROKE
    }

    private val primaryPaint = Paint().apply {
        color = Color.BLACK
        strokeWidth = 2f
        style = Paint.Style.STROKE
    }

    private val secondaryPaint = Paint().apply {
        color = Color.BLUE
        strokeWidth = 2f
        style = Paint.Style.STROKE
    }

    private val backgroundPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * Screen size is read once, when the view is built, not from its laid-out size.
     */
    private val viewWidth = ScreenUtils().getScreenWidth()
    private val viewHeight = ScreenUtils().getScreenHeight()
    private val backgroundRect = Rect(0, 0, viewWidth, viewHeight / 3)
    /**
     * Frame for the whole screen at one third scale; a 1080x2400 screen gives a 360x800 box.
     */
    private val borderRect = Rect(0, 0, viewWidth / 3, viewHeight / 3)

    var primaryRects: ArrayList<Rect>? = null
    var secondaryRects: ArrayList<Rect>? = null

    fun updateRects(primaryResult: List<Rect>?, secondaryResult: List<Rect>?) {

        // With both lists null, the stored rects and the current drawing stay as they are.
        if (primaryResult == null && secondaryResult == null) return

        // Rects are drawn at a third of their screen size
        if (primaryResult != null) {
            // A non-null list replaces the stored one, while a null one keeps the earlier list.
            // Integer division truncates, so a left edge of 100 becomes 33.
            primaryRects = ArrayList()
            for (rect in primaryResult) {
                primaryRects?.add(Rect(rect.left / 3, rect.top / 3, rect.right / 3, rect.bottom / 3))
            }
        }

        if (secondaryResult != null) {
            secondaryRects = ArrayList()
            for (rect in secondaryResult) {
                secondaryRects?.add(Rect(rect.left / 3, rect.top / 3, rect.right / 3, rect.bottom / 3))
            }
        }

        // FrameLayout skips onDraw by default, so without this the rects would never be painted.
        setWillNotDraw(false)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (primaryRects == null && secondaryRects == null) return

        canvas.save()

        canvas.drawRect(backgroundRect, backgroundPaint)

        // 2/6 of the width is one third, so for a 1080 wide screen the 360 wide frame spans x 360
        // to 720, centred; 5 px moves it off the top edge.
        canvas.translate(viewWidth * 2f / 6f, 5f)

        canvas.drawRect(borderRect, borderPaint)

        primaryRects?.forEach {
            canvas.drawRect(it, primaryPaint)
        }

        secondaryRects?.forEach {
            canvas.drawRect(it, secondaryPaint)
        }

        // Undoes the translate so later drawing on this canvas is not shifted.
        canvas.restore()
    }
}
