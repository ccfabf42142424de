/*
 * Renders one pager page from an OrderBannerData. bind stores the data in the inherited data
 * field, then shows the first image or a placeholder along with the title, price, subtitle and
 * action text. Tapping the logo copies clipboardText to the clipboard, logs the orderId and
 * notifies copyActionButtonListener. Tapping anywhere else on the page passes the data to
 * actionClickListener.
 */
package com.dalveren.chat.sdk.ui.chatroom.view.stickybanner

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ImageLoader
import com.dalveren.chat.sdk.ImageScaleType
import com.dalveren.chat.sdk.databinding.ChatSdkStickySpxLogisticsOrderBannerViewBinding
import com.dalveren.chat.sdk.stickybanner.model.OrderBannerData
import com.dalveren.chat.sdk.ui.chatroom.cell.utils.CellUtils
import com.dalveren.chat.sdk.ui.helper.ChatHelper
import com.dalveren.chat.sdk.ui.util.ChatDimens
import com.dalveren.chat.sdk.ui.util.ResourceUtil

internal class BizChatStickyBuyerDriverOrderBannerPageView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BizChatStickyPageView<OrderBannerData>(context, attrs) {

    /**
     * Set by BizChatStickyBannerView when it builds this page. The other page types have no copy
     * callback.
     */
    var copyActionButtonListener: ((Any) -> Unit)? = null
    private val binding = ChatSdkStickySpxLogisticsOrderBannerViewBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Does nothing before bind, while data is null. When the clipboard service is unavailable,
        // neither logging nor the callback runs.
        binding.logoView.setOnClickListener {
            data?.let {
                // "text" is the clip's label, and clipboardText is its content.
                val clip = ClipData.newPlainText("text", it.clipboardText)
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboardManager?.let { cb ->
                    cb.setPrimaryClip(clip)
                    ChatHelper.logCopy(it.orderId)
                    copyActionButtonListener?.invoke(it)
                }
            }
        }
        // Taps on the logo go to its own listener, so this handler gets taps on the rest of the
        // page.
        setOnClickListener {
            val data = this@BizChatStickyBuyerDriverOrderBannerPageView.data ?: return@setOnClickListener
            actionClickListener?.invoke(data)
        }
    }

    override fun bind(data: OrderBannerData) {
        // Stored first, so both click handlers read the data of the current bind.
        this.data = data
        val imageUrl = data.imageUrls.firstOrNull()
        // A null or empty first URL shows the placeholder directly and skips the image loader.
        if (imageUrl.isNullOrEmpty()) {
            binding.iconView.setImageResource(data.placeholderRes)
        } else {
            val avatarSize = ChatDimens.avatarSize
            val request = ImageLoader.ImageRequest(binding.iconView)
                .url(CellUtils.getImageUrl(imageUrl = imageUrl))
                .size(width = avatarSize, height = avatarSize)
                .scaleType(ImageScaleType.CENTER_CROP)
                .placeholder(ResourceUtil.getDrawable(data.placeholderRes))
            // The load is skipped when the holder has no loader. The placeholder is shown while
            // the image loads.
            ChatSdk.imageLoaderHolder.get()?.load(context, request)
        }
        binding.actionText.text = data.actionText
        binding.titleText.text = data.title
        binding.priceText.text = data.price
        binding.subtitleText.text = data.subtitle
    }
}
