/*
 * Shows a flip-clock countdown made of three two-digit groups, indexed 0 for hours, 1 for minutes
 * and 2 for seconds, in the order setTime uses. The CountdownView listener records each created
 * digit view and suffix label. onValueBound writes the current tens and units into title and count
 * and the next value into subtitle and price, then starts flip animations. setTime fills all four
 * with the same digits without animating, and setColor repaints every recorded view; both act only
 * on views the listener has already recorded.
 */
package com.dalveren.app.ui.home.native_home.view.flashsales

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.ixtefen.android.appkit.tools.helper.UiConstants
import com.dalveren.app.AnimationIds
import com.dalveren.app.LayoutIds
import com.dalveren.app.ViewIds
import com.dalveren.app.ui.home.native_home.view.countdown.CountdownView
import com.dalveren.app.ui.home.native_home.view.countdown.TimeInfo

class FlashSaleCountDownWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CountdownView(context, attrs, defStyleAttr) {
    companion object {
        private val DEFAULT_COLOR = Color.parseColor("#333333")
    }
    private var textColor = DEFAULT_COLOR
    /**
     * Keyed by the index passed to the listener; setTime and setColor look views up here, so
     * indices whose views were never created are skipped.
     */
    private val subTimeViewHolders: LinkedHashMap<Int, SaleInfoViews> = LinkedHashMap()
    private val suffixViews: LinkedHashMap<Int, TextView> = LinkedHashMap()

    init {
        setPrimaryLayout(LayoutIds.PRIMARY_TIME_LAYOUT, null)
        setSecondaryLayout(LayoutIds.SECONDARY_TIME_LAYOUT, null)
        setListener(
            object : CountdownView.CountdownListener {
                override fun onPrimaryViewCreated(subTimeView: View, index: Int) {
                    subTimeViewHolders.put(index, SaleInfoViews(subTimeView))
                    // The background takes the colour current at creation time; later setColor
                    // calls replace it.
                    val paintDrawable = PaintDrawable(textColor)
                    paintDrawable.setCornerRadius(UiConstants.CORNER_RADIUS)
                    subTimeView.background = paintDrawable
                }

                override fun onSecondaryViewCreated(suffixView: View, index: Int) {
                    val suffix: TextView = suffixView.findViewById(ViewIds.SUFFIX_TEXT)
                    suffixViews.put(index, suffix)
                    suffix.setTextColor(textColor)
                }

                override fun onValueBound(
                    subTimeView: View,
                    value: Int,
                    formattedSubTime: String,
                    index: Int
                ) {
                    subTimeViewHolders[index]?.let { viewHolder ->
                        val title = viewHolder.title
                        val subtitle = viewHolder.subtitle
                        val pricePart = viewHolder.price
                        val count = viewHolder.count
                        // Nothing changes when the shown tens and units already spell
                        // formattedSubTime, so a repeated bind of the same value does not restart
                        // the animation.
                        if (("${title.text}${count.text}") == formattedSubTime) return
                        // the incoming half shows the next value
                        var newCount = value + 1
                        var isAnimating = true
                        // while the digits still read "**", only the seconds flip
                        if (("${title.text}${count.text}") == "**" && index != 2) {
                            newCount = value
                            isAnimating = false
                        }
                        // minutes and seconds wrap around after 59
                        if (index != 0 && newCount > 59) {
                            newCount = 0
                        }
                        // For a seconds value of 29, title shows 2, count 9, subtitle 3 and price
                        // 0, and because the units digit is 9 both pairs animate; for 59 the next
                        // value wraps to 0, so subtitle and price both read 0.
                        title.text = (value / 10).toString()
                        subtitle.text = (newCount / 10).toString()
                        count.text = (value % 10).toString()
                        pricePart.text = (newCount % 10).toString()
                        if (isAnimating) {
                            // Both outgoing views share one Animation instance, as do both
                            // incoming views, and the two animations are loaded anew on every
                            // animated bind.
                            val flipOutAnimation: Animation =
                                AnimationUtils.loadAnimation(context, AnimationIds.FLIP_OUT)
                            val flipInAnimation: Animation =
                                AnimationUtils.loadAnimation(context, AnimationIds.FLIP_IN)
                            // The tens digits flip only when the units digit is 9, since only then
                            // does the tens digit of the next value differ.
                            if (value % 10 == 9) {
                                title.startAnimation(flipOutAnimation)
                                subtitle.startAnimation(flipInAnimation)
                            }
                            count.startAnimation(flipOutAnimation)
                            pricePart.startAnimation(flipInAnimation)
                        }
                    }
                }
            }
        )
    }

    /**
     * Sets digits without animating; for example, a seconds value of 7 sets all four views to 0
     * and 7, so the next onValueBound compares against "07".
     */
    fun setTime(curTime: Long) {
        val timeInfo = TimeInfo.fromMillis(curTime)
        val curTimes = listOf(timeInfo.hours.toInt(), timeInfo.minutes.toInt(), timeInfo.seconds.toInt())

        for (i in curTimes.indices) {
            subTimeViewHolders[i]?.let { viewHolder ->
                val t = curTimes[i]
                val title = viewHolder.title
                val subtitle = viewHolder.subtitle
                val pricePart = viewHolder.price
                val count = viewHolder.count
                title.text = (t / 10).toString()
                subtitle.text = (t / 10).toString()
                count.text = (t % 10).toString()
                pricePart.text = (t % 10).toString()
            }
        }
    }

    fun setColor(color: String) {
        // An empty string restores the default. A string that Color.parseColor rejects makes it
        // throw, and nothing here catches that, so textColor and the views stay unchanged.
        textColor = if (color.isEmpty()) DEFAULT_COLOR else {
            Color.parseColor(color)
        }
        // Each container gets a rounded fill in the colour, while its four digit views get a flat
        // fill.
        subTimeViewHolders.values.forEach { viewHolder ->
            val paintDrawable = PaintDrawable(textColor)
            paintDrawable.setCornerRadius(UiConstants.CORNER_RADIUS)
            viewHolder.view.background = paintDrawable
            viewHolder.price.setBackgroundColor(textColor)
            viewHolder.count.setBackgroundColor(textColor)
            viewHolder.subtitle.setBackgroundColor(textColor)
            viewHolder.title.setBackgroundColor(textColor)
        }
        suffixViews.values.forEach {
            it.setTextColor(textColor)
        }
        this.invalidate()
    }
}
