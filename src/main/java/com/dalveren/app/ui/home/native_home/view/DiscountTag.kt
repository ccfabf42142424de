/*
 * A custom View that draws a yellow tag with a notched bottom and two centred lines of text: a
 * discount value and a localized label. setDiscountInfo turns a number into discountText. onDraw
 * paints the background shape first and then both texts over it. The device language read at
 * construction decides which line sits on top.
 */
package com.dalveren.app.ui.home.native_home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.devspark.robototextview.RobotoTypefaces
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.helper.LanguageHelper

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DiscountTag @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    var discountText: String = ""
    private val backgroundPaint = Paint()
    private val discountPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Read once when the view is created, so a later language change does not swap the line order
     * of an existing tag.
     */
    private var isThai = ShopeeApplication.get().component.deviceStore().languageCode() == "th"

    init {
        backgroundPaint.color = Color.parseColor("#FCD511")

        discountPaint.typeface = RobotoTypefaces.obtainTypeface(context, 6)
        discountPaint.color = Color.parseColor("#EE4D2D")
        // Scaled by scaledDensity, so the 12-unit text follows the user's font size setting.
        discountPaint.textSize = 12 * resources.displayMetrics.scaledDensity
        discountPaint.textAlign = Paint.Align.CENTER

        labelPaint.typeface = RobotoTypefaces.obtainTypeface(context, 6)
        labelPaint.color = Color.WHITE
        labelPaint.textSize = 12 * resources.displayMetrics.scaledDensity
        labelPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * Starts at the top-left origin, runs clockwise around the view, and dips to a notch at the
     * horizontal centre nine tenths down. For example, a height of 40 puts the notch at y = 36.
     */
    private fun drawBackground(canvas: Canvas?) {
        canvas?.let {
            val path = Path()
            path.lineTo(width.toFloat(), 0f)
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(width.toFloat() / 2, height - height / 10f)
            path.lineTo(0f, height.toFloat())
            path.lineTo(0f, 0f)
            path.close()
            it.drawPath(path, backgroundPaint)
        }
    }

    /**
     * Text baselines sit at 37 and 74 percent of the height. For example, a height of 50 gives
     * 18.5 and 37. The value goes on top except in Thai, where the label goes on top.
     */
    private fun drawLabels(canvas: Canvas?) {
        canvas?.let {
            if (!isThai) {
                it.drawText(discountText, (it.width / 2).toFloat(), 0.37f * height, discountPaint)
                it.drawText(
                    ResourceUtils.getString(AppStrings.discountLabel), (canvas.width / 2).toFloat(), 0.74f * height, labelPaint
                )
            } else {
                it.drawText(discountText, (it.width / 2).toFloat(), 0.74f * height, discountPaint)
                it.drawText(
                    ResourceUtils.getString(AppStrings.discountLabel), (canvas.width / 2).toFloat(), 0.37f * height, labelPaint
                )
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawLabels(canvas)
    }

    /**
     * In Chinese locales, info is taken as percent off and shown as remaining tenths with at most
     * one decimal. For example, 25 shows 7.5 and 30 shows 7. Other locales show "25%". US symbols
     * keep a dot as the decimal separator.
     */
    public fun setDiscountInfo(info: Int) {
        if (LanguageHelper.isChineseLocale()) {
            val df2 = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
            discountText = df2.format((100 - info) / 10.0)
        } else {
            discountText = "$info%"
        }
    }
}
