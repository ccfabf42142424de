/*
 * Shows a product in the sticky banner. bind stores the product and loads its first image at 48
 * dp, or shows a placeholder. It then fills the subtitle, price and title. The pre-discount price
 * gets its own styled text, which appears only when it is non-empty and differs from the current
 * price. Only a tap on the title reaches actionClickListener, with the last bound product. As in
 * the order page, the context must be a ComponentProvider holding a ChatComponent.
 */
package com.dalveren.chat.sdk.ui.chatroom.view.stickybanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.ViewGroup
import com.amulyakhare.textie.Format
import com.amulyakhare.textie.TextBuilder
import com.amulyakhare.textie.item.TextItem
import com.dalveren.chat.sdk.ChatColors
import com.dalveren.chat.sdk.ChatDrawables
import com.dalveren.chat.sdk.ChatNavigator
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ImageLoader.ImageRequest
import com.dalveren.chat.sdk.ImageScaleType
import com.dalveren.chat.sdk.databinding.ChatSdkStickyGenericProductBannerViewBinding
import com.dalveren.chat.sdk.di.ChatComponent
import com.dalveren.chat.sdk.di.ComponentProvider
import com.dalveren.chat.sdk.stickybanner.model.GenericProductBannerData
import com.dalveren.chat.sdk.ui.util.DimenConverter
import com.dalveren.chat.sdk.ui.util.ResourceUtil
import javax.inject.Inject

internal class BizChatStickyGenericProductPageView(context: Context, attrs: AttributeSet? = null) :
    BizChatStickyPageView<GenericProductBannerData>(context, attrs) {


    @Inject
    lateinit var chatSdkCallback: ChatNavigator

    private val binding: ChatSdkStickyGenericProductBannerViewBinding =
        ChatSdkStickyGenericProductBannerViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        ((context as ComponentProvider).component as ChatComponent).inject(this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Unlike the order page, only the title view is clickable, so taps elsewhere on the banner
        // are not reported.
        binding.titleText.setOnClickListener(::handleClick)
    }

    private fun handleClick(view: View){
        // Ignores taps made before the first bind.
        val data = this.data?:return
        actionClickListener?.invoke(data)
    }

    private val strikeThrough = Format { text ->
        SpannableString(text.toString()).apply {
            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun bind(data: GenericProductBannerData) {
        this.data = data
        data.imageUrls.firstOrNull().let { imageUrl ->
            if (imageUrl.isNullOrEmpty()){
                binding.imageView.setImageResource(ChatDrawables.thumbnailPlaceholder)
            }else{
                // 48 dp is converted to pixels for the current screen density and used for both
                // the width and the height of the image request.
                val imageSize = DimenConverter.getInstance().dpToPx(48)
                ChatSdk.imageLoader?.load(context, ImageRequest(binding.imageView)
                    .url(imageUrl)
                    .size(imageSize, imageSize)
                    .scaleType(ImageScaleType.CENTER_CROP)
                    .placeholder(ResourceUtil.getDrawable(ChatDrawables.thumbnailPlaceholder)))
            }
        }
        binding.subtitleText.text = data.subtitle
        binding.priceText.text = data.price
        // This is a plain string comparison: "10" against "15" shows the old price, while "10"
        // against "10" or "" hides it. "10.0" against "10" still counts as different.
        if (data.price != data.priceBeforeDiscount && data.priceBeforeDiscount.isNotEmpty()){
            // Builds the text from priceBeforeDiscount and a color resolved from
            // ChatColors.priceBeforeDiscountText, struck through, then hands it to tvPriceBeforeDiscount.
            TextBuilder.with(context).apply {
                TextItem(this, data.priceBeforeDiscount)
                    .style()
                    .textColor(com.ixtefen.android.appkit.tools.ResourceUtils.getColor(ChatColors.priceBeforeDiscountText))
                    .done()
                    .format(strikeThrough)
                    .add()
                into(binding.tvPriceBeforeDiscount)
            }
            binding.tvPriceBeforeDiscount.visibility = VISIBLE
        }else{
            // Clearing the text means a later bind that hides the view leaves no old price behind
            // if the view is shown again.
            binding.tvPriceBeforeDiscount.text = ""
            binding.tvPriceBeforeDiscount.visibility = GONE
        }
        binding.titleText.text = data.title
    }
}
