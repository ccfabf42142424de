package com.dalveren.chat.sdk.ui.util

import android.content.res.Resources

/**
 * Pixel sizes used by the chat views, converted once from dp with the display density.
 */
object ChatDimens {

    private fun dp(value: Int): Int =
        (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmField val LABEL_PADDING = dp(4)
    @JvmField val avatarSize = dp(32)
    @JvmField val cardElevation = dp(2).toFloat()
    @JvmField val cardRadius = dp(8).toFloat()
    @JvmField val cellPadding = dp(12)
    @JvmField val defaultHorizontalPadding = dp(16)
    @JvmField val groupedItemSpacing = dp(2)
    @JvmField val horizontalPadding = dp(12)
    @JvmField val indicatorSize = dp(6)
    @JvmField val indicatorSpacing = dp(4)
    @JvmField val itemPadding = dp(12)
    @JvmField val itemSpacing = dp(8)
    @JvmField val itemTopSpacing = dp(12)
    @JvmField val messageHorizontalPadding = dp(12)
    @JvmField val pageIndicatorMargin = dp(4)
    @JvmField val pageIndicatorSize = dp(8)
    @JvmField val shortcutTagSpacing = dp(8)
    @JvmField val stickyBannerThumbnailSize = dp(40)
    @JvmField val verticalPadding = dp(8)
}
