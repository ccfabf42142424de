/*
 * Draws one flash sale item's stock bar: a rounded track filled by a gradient up to the ratio of
 * remainingStock to flashSaleStock, a centred status line over it and, for ratios from half up to
 * but not including one, a flame icon. A sold-out item gets only a text line. setData stores the
 * item, applies any colours from its progress bar config and invalidates. onDraw sets barTop to a
 * quarter of the height before choosing which parts to draw, so the bar fills the lower three
 * quarters of the view.
 */
package com.dalveren.app.ui.home.native_home.view.flashsales

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.devspark.robototextview.RobotoTypefaces
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.ixtefen.android.appkit.tools.helper.UiConstants
import com.dalveren.app.AppStrings
import com.dalveren.app.ColorRes
import com.dalveren.app.DimenIds
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.home.native_home.model.freshsales.FlashSaleData
import java.util.Locale

/**
 * FlashSaleProgressBar, it draws a progress bar of the flash sale stock rate with a status text on top.
 * The node is just like this:
 *                     _ _ _ _ _ _ _ _
 *     - drawProgress  |              |  - drawStatusText
 *                     _ _ _ _ _ _ _ _
 */

class FlashSaleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val subTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Set at the start of each onDraw; every draw helper reads it, so they are only valid when
     * called from there.
     */
    private var barTop: Float = 0f
    private val progressRect = RectF()
    private val flameDrawable: Drawable =
        resources.getDrawable(ResourceIds.FLAME)
    private var flashSale: FlashSaleData = FlashSaleData.createEmpty()
    private var startColor = Color.parseColor("#EB1717")
    private var endColor = Color.parseColor("#FFB000")
    private val cornerRadius = resources.getDimensionPixelOffset(DimenIds.PROGRESS_CORNER_RADIUS).toFloat()
    init {
        trackPaint.color = Color.parseColor("#E8E8E8")
        textPaint.color = Color.WHITE
        textPaint.textSize = 10f * resources.displayMetrics.scaledDensity
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = RobotoTypefaces.obtainTypeface(context, 8)
        textPaint.setShadowLayer(
            UiConstants.SHADOW_RADIUS.toFloat(),
            0f,
            0f,
            context.resources.getColor(ColorRes.SHADOW_COLOR)
        )
        subTextPaint.color = context.resources.getColor(ColorRes.SUB_TEXT_COLOR)
        subTextPaint.textSize = 10f * resources.displayMetrics.scaledDensity
        subTextPaint.textAlign = Paint.Align.CENTER
        subTextPaint.typeface = RobotoTypefaces.obtainTypeface(context, 4)
        subTextPaint.setShadowLayer(
            UiConstants.SHADOW_RADIUS.toFloat(),
            0f,
            0f,
            context.resources.getColor(ColorRes.SHADOW_COLOR)
        )
        progressPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    /**
     * Treats endTime minus startTime as seconds. For example, 7200 gives hours 2 and the
     * plural-hours text, 3600 to 7199 give hours 1, and 1800 gives 30 minutes; anything below 60
     * reads as one minute because of the floor of 1.
     */
    private fun getSoldOutText(): String {
        val seconds = flashSale.endTime - flashSale.startTime
        val hours = Math.floor((seconds / 3600).toDouble()).toInt()
        val minutes = Math.floor((seconds / 60).toDouble()).coerceAtLeast(1.0).toInt()
        return if (hours > 1) {
            ResourceUtils.getFormattedString(
                AppStrings.SOLD_OUT_IN_HOURS, flashSale.remainingStock, hours
            )
        } else if (hours == 1) {
            ResourceUtils.getFormattedString(
                AppStrings.SOLD_OUT_IN_HOUR, flashSale.remainingStock, hours
            )
        } else {
            if (minutes == 1) {
                ResourceUtils.getFormattedString(
                    AppStrings.SOLD_OUT_IN_MINUTE,
                    flashSale.remainingStock
                )
            } else {
                ResourceUtils.getFormattedString(
                    AppStrings.SOLD_OUT_IN_MINUTES,
                    flashSale.remainingStock,
                    minutes
                )
            }
        }
    }

    private fun drawFlame(canvas: Canvas) {
        // The translation is not restored, so drawFlame has to stay the last drawing step in
        // onDraw.
        canvas.translate(
            resources.getDimensionPixelOffset(DimenIds.FLAME_OFFSET).toFloat(),
            0f
        )
        // Fractional scale factor: a height of 40 over an intrinsic height of 18 gives about 2.22,
        // and a height below the intrinsic height shrinks the flame to fit.
        val mul = (height.toFloat() / flameDrawable.intrinsicHeight)
        flameDrawable.setBounds(0, 0, (mul * flameDrawable.intrinsicWidth).toInt(), (mul * flameDrawable.intrinsicHeight).toInt())
        flameDrawable.draw(canvas)
    }

    private fun drawProgress(canvas: Canvas, progress: Float) {
        // The layer covers only the bar area, so the SRC_IN fill below is masked by the rounded
        // track alone.
        val saveCount = canvas.saveLayer(
            RectF(0f, barTop, width.toFloat(), height.toFloat()),
            null,
            Canvas.ALL_SAVE_FLAG
        )
        progressRect[0f, barTop, width.toFloat()] = height.toFloat()
        canvas.drawRoundRect(
            progressRect,
            cornerRadius,
            cornerRadius,
            trackPaint
        )
        // The fill ends at progress times width; for example, 0.3 of 200 px gives a right edge of
        // 60.
        progressRect[0f, barTop, progress * width] = height.toFloat()
        // The gradient spans the whole view width, so a given x always has the same colour
        // whatever the progress.
        progressPaint.shader =
            LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
        // This is a square-cornered rect, and SRC_IN keeps only the pixels over the rounded track,
        // which rounds its ends.
        canvas.drawRect(progressRect, progressPaint)
        canvas.restoreToCount(saveCount)
    }

    private fun drawSoldOut(canvas: Canvas) {
        val text = getSoldOutText()
        val xPos = (canvas.width / 2).toFloat()
        // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs on the
        // middle line. Adding barTop / 2 moves that centre to the middle of the bar, which runs
        // from barTop to height; a height of 40 gives a barTop of 10 and a centre at 25.
        val fontMetrics = subTextPaint.descent() + subTextPaint.ascent()
        val yPos = canvas.height / 2 - fontMetrics / 2 + barTop / 2
        canvas.drawText(text, xPos, yPos, subTextPaint)
    }

    private fun drawStatusText(canvas: Canvas, progress: Float) {
        // A ratio of 1.0 or more shows the sold-out text and one from 0.85 shows the
        // almost-sold-out text; otherwise the remaining stock count is shown, all upper-cased in
        // the default locale.
        val text = if (progress.toDouble() >= 1.0) {
            getSoldOutText()
        } else {
            if (progress.toDouble() >= 0.85) {
                ResourceUtils.getString(AppStrings.ALMOST_SOLD_OUT)
            } else {
                ResourceUtils.getFormattedString(
                    AppStrings.REMAINING_STOCK,
                    flashSale.remainingStock
                )
            }
        }.uppercase(Locale.getDefault())
        val xPos = (canvas.width / 2).toFloat()
        val fontMetrics = textPaint.descent() + textPaint.ascent()
        val yPos = canvas.height / 2 - fontMetrics / 2 + barTop / 2

        canvas.drawText(text, xPos, yPos, textPaint)
    }

    private fun applyColors(config: FlashSaleProgressBarConfig) {
        // Only non-empty fields override. The first colour Color.parseColor rejects ends the
        // block, so fields before it are applied and those after it keep their previous colours.
        try {
            if (config.progressTrackerColor.isNotEmpty()) {
                trackPaint.color = Color.parseColor(config.progressTrackerColor)
            }
            if (config.progressTextColor.isNotEmpty()) {
                textPaint.color = Color.parseColor(config.progressTextColor)
            }
            if (config.progressSoldOutTextColor.isNotEmpty()) {
                subTextPaint.color = Color.parseColor(config.progressSoldOutTextColor)
            }
            if (config.progressColorStart.isNotEmpty()) {
                startColor = Color.parseColor(config.progressColorStart)
            }
            if (config.progressColorEnd.isNotEmpty()) {
                endColor = Color.parseColor(config.progressColorEnd)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        barTop = height / 4f
        if (canvas != null) {
            // A sold-out item gets only the centred text, with no track or fill.
            if (flashSale.soldOut) {
                drawSoldOut(canvas)
            } else {
                // This is float division. A flashSaleStock of 0 gives Infinity for positive stock,
                // which selects the sold-out text, or NaN for zero stock, which fails every
                // threshold and shows the remaining-stock text.
                val progress = flashSale.remainingStock.toFloat() / flashSale.flashSaleStock
                drawProgress(canvas, progress)
                drawStatusText(canvas, progress)
                if (progress.toDouble() >= 0.5 && progress.toDouble() < 1.0) {
                    drawFlame(canvas)
                }
            }
        }
    }

    fun setData(data: FlashSaleData) {
        this.flashSale = data
        // Colours persist across setData calls, so an empty config field keeps whatever an earlier
        // item set.
        applyColors(data.uiConfigData.progressBarConfig)
        invalidate()
    }
}
