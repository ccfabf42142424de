/*
 * Draws its text into an off-screen bitmap the size of the view, then copies that bitmap onto the
 * real canvas. When no buffer exists, it draws normally instead. onSizeChanged builds the buffer
 * whenever the size changes, so onDraw uses the buffer only after a layout pass.
 */
package com.dalveren.sz.mediasdk.ui.view.fontpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SSZNonClippableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var backBuffer: BitmapCanvas? = null

    override fun onDraw(canvas: Canvas) {
        backBuffer?.let {
            // The buffer still holds the previous frame, so it is cleared to transparent before
            // each redraw.
            it.drawColor(0, PorterDuff.Mode.CLEAR) // transparent, clear drawings
            super.onDraw(it) // draw on back buffer
            canvas.drawBitmap(it.getBitmap(), 0f, 0f, null) //draw on the view
        } ?: run {
            super.onDraw(canvas)
        }
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if ((w != oldw || h != oldh) && w >= 0 && h >= 0) {
            // The old bitmap is released before a buffer of the new size replaces it.
            backBuffer?.getBitmap()?.let {
                it.recycle()
            }
            // Bitmap.createBitmap throws for a width or height of 0, which the guard above allows.
            // The catch then leaves backBuffer null, so onDraw draws directly.
            try {
                val backBufferBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                backBufferBitmap?.let {
                    backBuffer = BitmapCanvas(it)
                }
            } catch (e: Throwable) {
                backBuffer?.getBitmap()?.let {
                    it.recycle()
                }
                backBuffer = null
            }
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
