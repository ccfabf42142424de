/*
 * Draws the image clipped to a white rounded rectangle and outlines it with a thin translucent
 * stroke. In onDraw an offscreen layer first gets the white rounded rectangle, then the drawable
 * as a bitmap painted with SRC_IN, so only pixels inside the rectangle survive. Restoring the
 * layer composites that result, and the border is drawn afterwards on the main canvas.
 */
package com.dalveren.app.ui.home.native_home.view.flashsales

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import com.dalveren.app.DimenIds
import com.dalveren.log.LogUtil

class FlashSaleBrandLogo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerRadius = resources.getDimensionPixelSize(
        DimenIds.CORNER_RADIUS
    ).toFloat()
    private val bounds = RectF()

    init {
        backgroundPaint.color = Color.WHITE
        bitmapPaint.color = Color.WHITE
        bitmapPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        borderPaint.color = Color.parseColor("#23000000")
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = resources.getDimensionPixelSize(DimenIds.BORDER_WIDTH).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.let {
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            // The layer isolates the SRC_IN step, so the bitmap is masked by the rounded rectangle
            // alone and not by whatever lies beneath the view.
            val saveCount = it.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG)
            it.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)
            try {
                drawable?.let { drawable ->
                    val bitmap = drawable.toBitmap(width, height)
                    it.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
                }
            } catch (e: Exception) {
                // On failure the white rounded rectangle and the border are still drawn.
                LogUtil.logException("FlashSaleBrandLogo", e)
            }
            it.restoreToCount(saveCount)
            it.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint)
        }
    }
}
