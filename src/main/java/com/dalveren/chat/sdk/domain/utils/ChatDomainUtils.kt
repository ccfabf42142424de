package com.dalveren.chat.sdk.domain.utils

import com.dalveren.chat.sdk.ui.util.ChatDimens
import com.dalveren.chat.sdk.ui.util.DimenConverter
import com.dalveren.chat.sdk.ui.util.ResourceUtil

/**
 * Bubble sizes of the chat room, in px. A bubble may be as wide as the screen less the row's
 * side paddings and an avatar's width kept free on the other side.
 */
object ChatDomainUtils {

    /** Width of a bubble's tail, added beside the content of tailed bubbles. */
    val tailWidth: Int = DimenConverter.getInstance().dpToPx(6)

    private val minBubbleWidth: Int
        get() = 2 * ChatDimens.itemPadding

    private val maxBubbleWidth: Int
        get() = ResourceUtil.getScreenWidth() - 2 * ChatDimens.messageHorizontalPadding -
            ChatDimens.avatarSize

    /**
     * (minimum, maximum) bubble width; full-width content takes the maximum for both. The content
     * type does not change the range.
     */
    @JvmStatic
    fun getBubbleWidthRange(contentType: Int, isFullContent: Boolean): Pair<Int, Int> {
        val max = maxBubbleWidth
        return if (isFullContent) Pair(max, max) else Pair(minBubbleWidth, max)
    }

    /** (minimum, maximum) bubble width, the maximum capped at [bounds]. */
    @JvmStatic
    fun layoutBounds(bounds: Int): Pair<Int, Int> {
        return Pair(minBubbleWidth, minOf(bounds, maxBubbleWidth))
    }
}
