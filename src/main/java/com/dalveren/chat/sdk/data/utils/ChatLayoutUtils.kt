/*
 * Lays out a chat row's time/status view against its bubble, and sizes plain-text bubbles.
 * The time view sits in the row's ConstraintLayout at the bubble's bottom end. Where it needs a
 * line of its own, the bubble gets bottom padding of the time view's height; where the last text
 * line leaves room for it, it overlaps that line's row.
 */
package com.dalveren.chat.sdk.data.utils

import android.text.Layout
import android.text.StaticLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.ui.chatroom.view.ChatTimeAndStatusView
import com.dalveren.sdk.modules.chat.callback.PositionTypeData
import kotlin.math.ceil
import kotlin.math.min

internal object ChatLayoutUtils {

    @JvmStatic
    fun bindTimeAndStatus(timeAndStatusView: ChatTimeAndStatusView, message: ChatMessage) {
        timeAndStatusView.bindMessage(message)
    }

    /**
     * Single: the time gets its own line inside the bubble. Unbounded: the time goes below the
     * bubble and leaves the bubble's size alone. Bounds: the time overlaps the last text line when
     * the content width minus the last line's width fits it, else it gets its own line.
     * [message] is the bound message; the placement depends only on [status].
     */
    @JvmStatic
    fun applyPositionStatus(
        timeAndStatusView: ChatTimeAndStatusView,
        contentContainer: View,
        parent: ConstraintLayout,
        @Suppress("UNUSED_PARAMETER") message: ChatMessage?,
        status: PositionTypeData
    ) {
        timeAndStatusView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val timeId = timeAndStatusView.id
        val containerId = contentContainer.id
        val set = ConstraintSet()
        set.clone(parent)
        set.clear(timeId, ConstraintSet.TOP)
        set.clear(timeId, ConstraintSet.BOTTOM)
        set.connect(timeId, ConstraintSet.END, containerId, ConstraintSet.END)

        val bottomPadding = when (status) {
            is PositionTypeData.Unbounded -> {
                set.connect(timeId, ConstraintSet.TOP, containerId, ConstraintSet.BOTTOM)
                0
            }
            is PositionTypeData.Single -> {
                set.connect(timeId, ConstraintSet.BOTTOM, containerId, ConstraintSet.BOTTOM)
                timeAndStatusView.measuredHeight
            }
            is PositionTypeData.Bounds -> {
                set.connect(timeId, ConstraintSet.BOTTOM, containerId, ConstraintSet.BOTTOM)
                val room = status.width - status.lastLineWidth
                if (room >= timeAndStatusView.measuredWidth) 0 else timeAndStatusView.measuredHeight
            }
        }
        set.applyTo(parent)
        contentContainer.setPadding(
            contentContainer.paddingLeft,
            contentContainer.paddingTop,
            contentContainer.paddingRight,
            bottomPadding
        )
    }

    /**
     * Lays out the text view's text within [maxWidth] less its horizontal padding. Returns the
     * layout and the widest line's width (text only, without padding).
     */
    @JvmStatic
    fun buildLayout(maxWidth: Int, textView: TextView): Pair<StaticLayout, Int> {
        return measureText(maxOf(0, maxWidth - textView.paddingLeft - textView.paddingRight), textView)
    }

    /**
     * Lays out the text view's text in [width] with its paint and line spacing. Returns the layout
     * and the widest line's width, rounded up.
     */
    @JvmStatic
    fun measureText(width: Int, textView: TextView): Pair<StaticLayout, Int> {
        val text = textView.text ?: ""
        @Suppress("DEPRECATION")
        val layout = StaticLayout(
            text,
            textView.paint,
            maxOf(0, width),
            Layout.Alignment.ALIGN_NORMAL,
            textView.lineSpacingMultiplier,
            textView.lineSpacingExtra,
            textView.includeFontPadding
        )
        var widest = 0f
        for (i in 0 until layout.lineCount) {
            widest = maxOf(widest, layout.getLineWidth(i))
        }
        return Pair(layout, ceil(widest).toInt())
    }

    /**
     * Sizes the text view to [width] plus its padding, no wider than [maxWidth]. Highlighted text
     * is restyled after binding, so it keeps wrap-content bounded by [maxWidth] instead.
     */
    @JvmStatic
    fun applyLayout(textView: TextView, width: Int, maxWidth: Int, highlighted: Boolean) {
        val params = textView.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.maxWidth = maxWidth
        params.width = if (highlighted) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            min(maxWidth, width + textView.paddingLeft + textView.paddingRight)
        }
        textView.layoutParams = params
    }
}
