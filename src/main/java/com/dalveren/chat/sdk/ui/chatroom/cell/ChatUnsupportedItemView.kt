/*
 * Displays a message that the app cannot render as a wrapping text view. If the message carries
 * fallback text, that text is shown as-is. Otherwise the view shows a fixed notice followed by a
 * clickable learn-more link. On that second path, with a host present, the text is laid out
 * against a maximum width, and the resulting width and last-line width are reported to the host as
 * status bounds.
 */
package com.dalveren.chat.sdk.ui.chatroom.cell

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.dalveren.chat.sdk.ChatColors
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ChatStrings
import com.dalveren.chat.sdk.data.utils.ChatLayoutUtils
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.chat.sdk.domain.utils.ChatDomainUtils
import com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview.Bindable
import com.dalveren.chat.sdk.ui.util.ChatDimens
import com.dalveren.chat.sdk.ui.util.ResourceUtil
import com.dalveren.design.tokens.TokenStyle
import com.dalveren.design.tokens.extension.applyTokenStyle
import com.dalveren.plugins.chat.utils.ChatViewUtils
import com.dalveren.sdk.modules.chat.callback.PositionTypeData

class ChatUnsupportedItemView(
    context: Context,
    val parentView: ChatContentHost?
) : AppCompatTextView(context), Bindable<ChatMessage> {

    private val maxLayoutWidth: Int

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        setTextColor(ContextCompat.getColor(context, ChatColors.primaryText))
        applyTokenStyle(TokenStyle.Normal)
        setPadding(ChatDimens.itemPadding)
        // Computed once per view from `layoutBounds(bounds = 10_000)`, using only the second value
        // of the returned pair.
        maxLayoutWidth = ChatDomainUtils.layoutBounds(bounds = 10_000).second
    }

    override fun bind(item: ChatMessage?) {
        // The fallback branch returns early, so it adds no link span and sends no status update to
        // the host.
        if (item?.hasFallbackText == true) {
            text = item.fallbackText
            return
        }

        // Clicking opens the learn-more page. The underline is switched off here, and the link
        // color comes from the separate `ForegroundColorSpan` below.
        val linkSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ChatSdk.navigator().openLearnMore(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        val learnMoreText = ResourceUtil.getString(ChatStrings.unsupportedMessageLink)
        val learnMore = SpannableString(learnMoreText)
        // Both spans cover the whole link text. `EXCLUSIVE_EXCLUSIVE` stops them from spreading
        // onto characters inserted at either edge.
        learnMore.setSpan(linkSpan, 0, learnMoreText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        learnMore.setSpan(
            ForegroundColorSpan(ResourceUtil.getColor(ChatColors.linkText)),
            0,
            learnMoreText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        text = SpannableStringBuilder(ResourceUtil.getString(ChatStrings.unsupportedMessageText))
            .append(learnMore)
        movementMethod = LinkMovementMethod.getInstance()
        ChatViewUtils.applyTypeface(this)

        parentView?.let {
            // `buildLayout` returns a text layout together with the chosen width. The last line's
            // width is read at index `lineCount - 1`, and both numbers are passed to
            // `PositionTypeData.Bounds`.
            val (layout, width) = ChatLayoutUtils.buildLayout(maxLayoutWidth, this)
            val lastLineWidth = layout.getLineWidth(layout.lineCount - 1).toInt()
            ChatLayoutUtils.applyLayout(this, width, maxLayoutWidth, item?.isHighlighted == true)
            it.updateStatus(PositionTypeData.Bounds(width, lastLineWidth))
        }
    }
}
