/*
 * Applies an effect text's view config (paddings, margins, size modes and minimum content width,
 * all in dp) and text config (colour, font, highlight blocks, shadow) to its EffectTextEditText.
 * Size mode 1 matches the parent, 2 wraps the content.
 */
package com.dalveren.sz.mediasdk.effecttext.utils

import android.graphics.Color
import android.transition.TransitionManager
import android.view.ViewGroup
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextInnerBgConfig
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextInnerTextConfig
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextInnerViewConfig
import com.dalveren.sz.mediasdk.effecttext.widget.EffectTextEditText
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.ui.view.fontpicker.FontStyleManager

object EffectTextViewUtils {

    private const val SHADOW_COLOR = 0x4D000000

    @JvmStatic
    fun applyViewConfig(view: EffectTextEditText, config: EffectTextInnerViewConfig?, animate: Boolean) {
        config ?: return
        val context = view.context
        fun dp(value: Int) = DisplayUtils.dpToPx(context, value)
        if (animate) {
            (view.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        }
        view.setPadding(dp(config.paddingStart), dp(config.paddingTop), dp(config.paddingEnd), dp(config.paddingBottom))
        if (config.minContentWidth > 0) {
            view.minWidth = dp(config.minContentWidth) + view.paddingStart + view.paddingEnd
        }
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            view.setLayoutSize(sizeOf(config.widthDimenMode), sizeOf(config.heightDimenMode))
            view.setMarginValues(dp(config.marginStart), dp(config.marginTop), dp(config.marginEnd), dp(config.marginBottom))
        }
    }

    private fun sizeOf(mode: Int): Int =
        if (mode == 1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT

    /** A null config puts the default text style back. */
    @JvmStatic
    fun applyTextConfig(view: EffectTextEditText, config: EffectTextInnerTextConfig?) {
        val textConfig = config ?: EffectTextInnerTextConfig()
        FontStyleManager.findFont(textConfig.typefaceId)?.let { view.typeface = it.getTypeface() }
        view.setTextColors(textConfig.textColor, if (textConfig.isHighLight) textConfig.bgColor else Color.TRANSPARENT)
        if (textConfig.enableShadowLayer) {
            view.setShadowLayer(DisplayUtils.dpToPx(view.context, 2).toFloat(), 0f, 0f, SHADOW_COLOR)
        } else {
            view.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        }
    }

    /**
     * The backgrounds of the built-in "original" style, which has no downloaded files: one plain
     * background behind the text (withBackground), or none.
     */
    fun getDefaultBgConfigs(withBackground: Boolean): List<EffectTextInnerBgConfig> =
        if (withBackground) listOf(EffectTextInnerBgConfig()) else emptyList()
}
