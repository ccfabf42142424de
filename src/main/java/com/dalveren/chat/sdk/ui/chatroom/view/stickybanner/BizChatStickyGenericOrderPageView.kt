/*
 * Shows an order in the sticky banner. bind stores the order and fills the thumbnail, action
 * label, item count line, price and title. The title takes its text color and background from the
 * order's action style. A tap anywhere on the view sends the last bound order to
 * actionClickListener, and taps before the first bind do nothing. The context must be a
 * ComponentProvider whose component is a ChatComponent, or construction fails on the casts in
 * init.
 */
package com.dalveren.chat.sdk.ui.chatroom.view.stickybanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalveren.chat.sdk.ChatDrawables
import com.dalveren.chat.sdk.ChatNavigator
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ChatStrings
import com.dalveren.chat.sdk.ImageLoader.ImageRequest
import com.dalveren.chat.sdk.ImageScaleType
import com.dalveren.chat.sdk.databinding.ChatSdkStickyGenericOrderBannerViewBinding
import com.dalveren.chat.sdk.di.ChatComponent
import com.dalveren.chat.sdk.di.ComponentProvider
import com.dalveren.chat.sdk.stickybanner.model.GenericOrderBannerData
import com.dalveren.chat.sdk.ui.util.ChatDimens
import com.dalveren.chat.sdk.ui.util.ResourceUtil
import javax.inject.Inject

internal class BizChatStickyGenericOrderPageView(context: Context, attrs: AttributeSet? = null) :
    BizChatStickyPageView<GenericOrderBannerData>(context, attrs) {


    /**
     * Set by the inject call in init, so it is only ready once construction has finished.
     */
    @Inject
    lateinit var chatSdkCallback: ChatNavigator

    /**
     * The two-argument inflate attaches the banner layout directly into this ConstraintLayout.
     */
    private val binding: ChatSdkStickyGenericOrderBannerViewBinding =
        ChatSdkStickyGenericOrderBannerViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        ((context as ComponentProvider).component as ChatComponent).inject(this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnClickListener(::handleClick)
    }

    private fun handleClick(view: View){
        // data stays null until bind runs, so an early tap returns here and the listener is not
        // called.
        val data = this.data?:return
        actionClickListener?.invoke(data)
    }

    override fun bind(data: GenericOrderBannerData) {
        this.data = data
        // An empty imageUrls gives null from firstOrNull, and isNullOrEmpty treats null and ""
        // alike, so both cases show the placeholder without calling the loader.
        data.imageUrls.firstOrNull().let { imageUrl ->
            if (imageUrl.isNullOrEmpty()){
                binding.imageView.setImageResource(ChatDrawables.thumbnailPlaceholder)
            }else{
                // If ChatSdk.imageLoader is null, no request is made and the thumbnail is left as
                // it was.
                ChatSdk.imageLoader?.load(context, ImageRequest(binding.imageView)
                    .url(imageUrl)
                    .size(ChatDimens.stickyBannerThumbnailSize, ChatDimens.stickyBannerThumbnailSize)
                    .scaleType(ImageScaleType.CENTER_CROP)
                    .placeholder(ResourceUtil.getDrawable(ChatDrawables.thumbnailPlaceholder)))
            }
        }
        binding.actionText.text = data.actionLabel
        // A count of 0 or 1 picks the singular string. For itemCount 3 and firstItemName "Shoe",
        // the plural string is formatted with 3 and "Shoe".
        binding.subtitleText.text = ResourceUtil.formatString(
            if (data.itemCount <= 1) ChatStrings.orderItemCountSingle else ChatStrings.orderItemCountMultiple,
            data.itemCount,
            data.firstItemName
        )
        binding.priceText.text = ResourceUtil.formatString(ChatStrings.orderPrice, data.price)
        binding.titleText.text = data.title
        // The title is styled per order, so every bind must set both the color and the background,
        // or values from the previous order remain.
        binding.titleText.setTextColor(data.actionStyle.textColor)
        binding.titleText.setBackgroundResource(data.actionStyle.backgroundRes)
    }
}
