/*
 * Shows a notice bar with an optional leading icon and a dismiss cross, styled from XML attributes
 * that fall back to shared chat colours. The constructor seeds the background and text colours
 * from defaults, then applyAttributes overrides whatever attributes are present and pushes every
 * value onto the inflated layout. Callers can later change the text or icon through setNotice and
 * setLeftIcon, and receive taps on the cross through setOnDismissListener.
 */
package com.dalveren.chat.sdk.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ixtefen.android.appkit.tools.DisplayUtils
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.chat.sdk.ChatColors
import com.dalveren.chat.sdk.StyleableResources
import com.dalveren.chat.sdk.databinding.ChatSdkNoticeViewBinding

class NoticeView : FrameLayout {

    private var leftIcon: Drawable? = null
    /**
     * Stays 0 unless crossTint is given, and is passed to the cross's colour filter either way.
     */
    @ColorInt private var dismissTint: Int = 0
    @ColorInt private var backgroundColor: Int
    @ColorInt private var textColor: Int
    private var noticeText: String? = null
    private var hideDismiss: Boolean = false

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * FrameLayout; it runs before the constructor body, which is why applyAttributes can already
     * use the binding.
     */
    private val binding: ChatSdkNoticeViewBinding = ChatSdkNoticeViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Colours are given their defaults first so they hold a value even when the attribute set has
     * neither colour attribute.
     */
    constructor(ctx: Context, attr: AttributeSet?) : super(ctx, attr) {
        backgroundColor = ContextCompat.getColor(context, ChatColors.noticeBackground)
        textColor = ContextCompat.getColor(context, ChatColors.noticeText)
        applyAttributes(ctx, attr)
    }

    /**
     * Public and reusing the same fields, so a later call with another attribute set keeps earlier
     * values for any attribute that set omits.
     */
    fun applyAttributes(ctx: Context, attr: AttributeSet?) {
        ctx.obtainStyledAttributes(attr, StyleableResources.CplNoticeView).apply {

            (0 until indexCount).forEach { i ->
                val index = getIndex(i)
                when (index) {
                    StyleableResources.CplNoticeView_noticeBackground -> backgroundColor = getColor(index, ContextCompat.getColor(ctx, ChatColors.noticeBackground))
                    StyleableResources.CplNoticeView_noticeTextColor -> textColor = getColor(index, ContextCompat.getColor(ctx, ChatColors.noticeText))
                    StyleableResources.CplNoticeView_noticeText -> noticeText = getString(index)
                    StyleableResources.CplNoticeView_noticeIcon -> leftIcon = getDrawable(index)
                    StyleableResources.CplNoticeView_hideCross -> hideDismiss = getBoolean(index, false)
                    StyleableResources.CplNoticeView_crossTint -> dismissTint = getColor(index, ContextCompat.getColor(ctx, ChatColors.noticeText))
                }
            }

            // The TypedArray must not be used after recycle, so all reads happen in the loop
            // above.
            recycle()
        }

        setBackgroundColor(backgroundColor)
        binding.messageView.setTextColor(textColor)

        // Without an icon attribute the message view keeps whatever compound drawable it already
        // had.
        leftIcon?.run {
            setLeftIcon(this)
        }

        // Null or empty text leaves the layout's own text in place.
        if (!noticeText.isNullOrEmpty()) {
            binding.messageView.text = noticeText
        }

        binding.noticeCross.visibility = if (hideDismiss) View.GONE else View.VISIBLE
        binding.noticeCross.setColorFilter(dismissTint)
    }

    fun setLeftIcon(drawable: Drawable) {
        // Forces a 20dp square whatever the drawable's intrinsic size, because
        // setCompoundDrawablesRelative draws with the bounds already set; the icon sits at the
        // start side, left in LTR and right in RTL.
        val size = DisplayUtils.getInstance().dpToPx(20)
        drawable.setBounds(0, 0, size, size)
        binding.messageView.setCompoundDrawablesRelative(drawable, null, null, null)
    }

    fun setLeftIcon(@DrawableRes drawableId: Int) {
        val drawable = ResourceUtils.getDrawable(drawableId)
        setLeftIcon(drawable)
    }

    fun setNotice(text: String) {
        binding.messageView.text = text
    }

    /**
     * The listener only receives the tap; this view does not hide itself.
     */
    fun setOnDismissListener(dismissListener: OnClickListener) {
        binding.noticeCross.setOnClickListener(dismissListener)
    }

}
