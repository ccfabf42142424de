/*
 * An editable text view that can paint an EffectTextDrawable behind its text, with the drawable's
 * bounds always matching the measured size. applyConfig creates that drawable when the config has
 * background configs. It then applies, in order, the background configs, the aspect ratio, the
 * view config and the text config. setMaxAvailableRegion stores the space the view may use and
 * caps auto-sizing to it, and measureText measures against the same region. Detaching releases the
 * drawable and the config, so applyConfig must run again before the background reappears.
 */
package com.dalveren.sz.mediasdk.effecttext.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.dalveren.sz.mediasdk.effecttext.drawable.EffectTextDrawable
import com.dalveren.sz.mediasdk.effecttext.drawable.EffectTextDrawableUtils
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextEntity
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextInnerConfig
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextInnerTextConfig
import com.dalveren.sz.mediasdk.effecttext.utils.EffectTextViewUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.widget.highlight.HighlightEditTextView

class EffectTextEditText(context: Context, attrs: AttributeSet?) :
    HighlightEditTextView(context, attrs) {

    /**
     * Set only by applyConfig and cleared by releaseDrawable.
     */
    var config: EffectTextInnerConfig? = null
        private set
    /**
     * Width-to-height ratio, where a value of 0 or below means no ratio. Any change triggers a
     * relayout so onMeasure recomputes the height.
     */
    internal var aspectRatio: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }
    var backgroundDrawable: EffectTextDrawable? = null
        private set
    /**
     * Zero means the region has not been set yet, and applyAutoSize does nothing until both
     * dimensions are non-zero.
     */
    private var maxAvailableWidth: Int = 0
    private var maxAvailableHeight: Int = 0
    var from: String? = null

    init {
        EffectTextDrawableUtils.initialize()
    }

    /**
     * Limits the auto-sized text to the available region minus margins and paddings;
     * with an aspect ratio set, the height follows the width.
     */
    fun applyAutoSize() {
        if (maxAvailableWidth == 0 || maxAvailableHeight == 0) {
            return
        }
        // Layout params must be MarginLayoutParams, otherwise this cast throws.
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        val maxAvailableRegionWidth = maxAvailableWidth - lp.leftMargin - lp.rightMargin
        val maxTextWidth = maxAvailableRegionWidth - paddingStart - paddingEnd

        // Example: with a region width of 600, margins of 20 and 20, and aspectRatio 2, the height
        // is 560 / 2 = 280 minus the vertical paddings. Without a ratio, the region height minus
        // the vertical margins and paddings is used.
        val maxTextHeight = if (aspectRatio > 0) (maxAvailableRegionWidth / aspectRatio).toInt() - paddingTop - paddingBottom else maxAvailableHeight - lp.topMargin - lp.bottomMargin - paddingTop - paddingBottom
        Logger.log(tag, "applyAutoSize before, this: ${Integer.toHexString(hashCode())}, maxAvailableRegionWidth: $maxAvailableWidth, maxAvailableRegionHeight: $maxAvailableHeight, leftMargin: ${lp.leftMargin}, rightMargin: ${lp.rightMargin}, topMargin: ${lp.topMargin}, bottomMargin: ${lp.bottomMargin}, paddingStart: $paddingStart, paddingEnd: $paddingEnd, paddingTop: $paddingTop, paddingBottom: $paddingBottom, maxTextWidth: $maxTextWidth, maxTextHeight: $maxTextHeight, aspectRatio: $aspectRatio, isEnableAutoSize: ${isEnableAutoSize()}, textSize: $intTextSize, textLength: ${text?.length}")
        setAutoSizeMaxWidth(maxTextWidth)
        setAutoSizeMaxHeight(maxTextHeight)
        Logger.log(tag, "applyAutoSize after, textSize: $intTextSize")
    }

    fun measureText() {
        Logger.log(
            tag,
            "measureText, maxAvailableRegionWidth: $maxAvailableWidth, maxAvailableRegionHeight: $maxAvailableHeight"
        )
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        // The width bound excludes the horizontal margins, while the height bound is
        // maxAvailableHeight exactly as stored.
        measure(
            MeasureSpec.makeMeasureSpec(
                maxAvailableWidth - lp.leftMargin - lp.rightMargin,
                MeasureSpec.AT_MOST
            ),
            MeasureSpec.makeMeasureSpec(maxAvailableHeight, MeasureSpec.AT_MOST)
        )
        Logger.log(tag, "measureText, measuredWidth: $measuredWidth, measuredHeight: $measuredHeight")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the callback stops the drawable from referencing this view after detach.
        releaseDrawable()
    }

    private val drawFilter = PaintFlagsDrawFilter(
        0,
        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
    )

    override fun onDraw(canvas: Canvas) {
        // Adds anti-aliasing and bitmap filtering to everything drawn on this canvas, including
        // the background.
        canvas.drawFilter = drawFilter
        // The background is drawn before super.onDraw so the text appears on top of it.
        backgroundDrawable?.draw(canvas)
        super.onDraw(canvas)
    }

    // With a background drawable and an aspect ratio set, the height follows the width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a background drawable, the aspect ratio is ignored and measuring is left
        // entirely to the superclass.
        val backgroundDrawable = backgroundDrawable ?: run {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val aspectRatio = aspectRatio
        if (aspectRatio > 0) {
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            // Example: a width spec of 500 with aspectRatio 2.5 gives an exact height of 200. The
            // height always comes from the spec size, even when the width spec is passed through
            // unchanged.
            val heightSize = (widthSize / aspectRatio).toInt()
            super.onMeasure(
                if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
                } else {
                    widthMeasureSpec
                },
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // Bounds are reset on every measure pass, so the drawable always covers the whole measured
        // view.
        backgroundDrawable.setBounds(0, 0, measuredWidth, measuredHeight)
    }

    fun releaseDrawable() {
        backgroundDrawable?.callback = null
        backgroundDrawable = null
        config = null
    }

    fun applyConfig(config: EffectTextInnerConfig?, animate: Boolean) {
        config ?: return

        // The drawable is created only once, and only when bgConfigs is non-null. A later config
        // with null bgConfigs keeps the existing drawable and passes null to setBgConfigs. Gravity
        // is centered only at creation.
        if (config.bgConfigs != null && backgroundDrawable == null){
            backgroundDrawable = EffectTextDrawable().also {
                it.callback = this
            }
            gravity = Gravity.CENTER
        }
        // Runs on every call, and when no drawable exists the paint passed here is null.
        setLayerType(View.LAYER_TYPE_SOFTWARE, backgroundDrawable?.paint)

        this.config = config

        backgroundDrawable?.setBgConfigs(config.bgConfigs)
        applyAspectRatio(animate)

        EffectTextViewUtils.applyViewConfig(this, config.viewConfig, animate)
        setTextConfig(config.textConfig)
    }

    /** Takes the config's width-to-height ratio, easing from the current one when animate is set. */
    private fun applyAspectRatio(animate: Boolean) {
        val target = config?.viewConfig?.whRatio ?: 0f
        if (animate && aspectRatio > 0 && target > 0 && aspectRatio != target) {
            ValueAnimator.ofFloat(aspectRatio, target).apply {
                duration = 200
                addUpdateListener { aspectRatio = it.animatedValue as Float }
                start()
            }
        } else {
            aspectRatio = target
        }
    }

    fun setLayoutSize(width: Int, height: Int) {
        // Assumes layoutParams is already set, because it is mutated in place.
        layoutParams.width = width
        layoutParams.height = height
        requestLayout()
    }

    fun setMarginValues(left: Int, top: Int, right: Int, bottom: Int) {
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = left
        lp.rightMargin = right
        lp.topMargin = top
        lp.bottomMargin = bottom
        requestLayout()
    }

    fun setMaxAvailableRegion(width: Int, height: Int) {
        Logger.log(tag, "setMaxAvailableRegion, width: $width, height: $height")
        maxAvailableWidth = width
        maxAvailableHeight = height
        // Storing a new region immediately re-caps the auto-size bounds.
        applyAutoSize()
    }

    /**
     * deltaHeight may be negative. The new total also becomes the view's maxHeight and is
     * returned, but the auto-size caps are not recomputed here.
     */
    fun updateMaxAvailableHeight(deltaHeight: Int): Int {
        Logger.log(tag, "updateMaxAvailableHeight, height: $deltaHeight")
        maxAvailableHeight += deltaHeight
        maxHeight = maxAvailableHeight
        return maxAvailableHeight
    }

    /**
     * Includes from, so log lines can tell instances apart, showing "null" when from is unset.
     */
    private val tag: String
        get() = "EffectTextEditText-$from"

    fun applyEntity(entity: EffectTextEntity, animate: Boolean) {
        applyConfig(entity.config, animate)
    }

    fun setTextConfig(config: EffectTextInnerTextConfig?) {
        EffectTextViewUtils.applyTextConfig(this, config)
    }

    companion object
}
