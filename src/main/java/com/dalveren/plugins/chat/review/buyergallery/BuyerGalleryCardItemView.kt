/*
 * A FrameLayout that inflates buyer_gallery_card_item into itself on construction and loads a
 * product image into its RoundedImageView through the chat plugin's shared image loader.
 */
package com.dalveren.plugins.chat.review.buyergallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalveren.core.imageloader.ImageLoaderFactory
import com.dalveren.plugins.chat.ChatDrawables
import com.dalveren.plugins.chat.ChatIds
import com.dalveren.plugins.chat.ChatLayouts
import com.dalveren.plugins.chat.ChatPlugin
import com.dalveren.plugins.chat.utils.RoundedImageView

internal class BuyerGalleryCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(ChatLayouts.buyer_gallery_card_item,
            this, true)
    }
    /**
     * The image view is looked up on every call, which works because init has already inflated the
     * layout; a null URL is passed on as an empty string.
     */
    fun setProductImage(imageUrl: String?) {
        ImageLoaderFactory.get(ChatPlugin.getBaseContext())
            .with(context)
            .load(imageUrl ?: "")
            .placeholder(ChatDrawables.product_image_placeholder).centerCrop()
            .override(BuyerReviewMediaItemWidth, BuyerReviewMediaItemWidth)
            .into(findViewById<RoundedImageView>(ChatIds.product_image))
    }

    companion object {
        /**
         * Used for both width and height in override, so the image is requested square and
         * centre-cropped into it.
         */
        private const val BuyerReviewMediaItemWidth = 110
    }
}
