/*
 * Shows recommended products as a horizontal RecyclerView list inside a chat message, with each
 * item one third of the usable screen width. The owner must set all of the adapter's lateinit
 * fields before the list is bound. onBindViewHolder stores each RecommendProduct in the item
 * view's tag, and both the click listener and the attach callback read it back from there. Clicks
 * and first-time exposures both go to ProductActionListener with the product's index in products,
 * and exposures are deduplicated by itemId through the caller-supplied impressedIds set.
 * HorizontalItemDecoration adds a fixed gap after each item.
 */
package com.dalveren.plugins.chat.recommendproductlist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.ixtefen.android.appkit.tools.helper.Dimens
import com.dalveren.core.context.BaseContext
import com.dalveren.core.imageloader.ImageLoaderFactory
import com.dalveren.plugins.chat.ChatDrawables
import com.dalveren.plugins.chat.ChatIds
import com.dalveren.plugins.chat.ChatLayouts
import com.dalveren.protocol.shop.chat.genericmsg.ChatMsgRecommendItemList
import com.dalveren.sdk.modules.chat.ChatMessageView

@SuppressLint("ViewConstructor")
internal class RecommendProductListItemView : ChatMessageView<ChatMsgRecommendItemList>() {

    companion object {
        /**
         * Computed once, when the companion is first loaded, using integer division. For example,
         * a 1080 px screen with 60 px of margins gives (1080 - 60) / 3 = 340 px, so three items
         * fill the row. A later change in screen size is not picked up.
         */
        private val productItemWidth =
            (ResourceUtils.getScreenWidth() - Dimens.HORIZONTAL_MARGINS) / 3
        fun getItemWidth(): Int {
            return productItemWidth
        }
    }

    internal class RecommendProductsAdapter :
        RecyclerView.Adapter<RecommendProductsAdapter.RecommendProductViewHolder>() {
        /**
         * All five must be assigned before the RecyclerView first calls into the adapter; reading
         * any of them earlier throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        lateinit var requestManager: BaseContext
        lateinit var listener: ProductActionListener
        lateinit var products: List<RecommendProduct>
        /**
         * Owned by the caller, so exposure state can outlive the adapter; an id stays in the set
         * until the owner removes it, so each itemId is reported at most once per set.
         */
        lateinit var impressedIds: HashSet<Long>

        override fun onBindViewHolder(holder: RecommendProductViewHolder, position: Int) {
            // getOrNull skips a position past the end of products instead of throwing; the tag
            // written here is the only link from a view back to its product.
            products.getOrNull(position)?.let { product ->
                holder.itemView.tag = product
                // The image is requested at the item width in both dimensions, matching the square
                // thumbnail params set in onCreateViewHolder.
                ImageLoaderFactory.get(requestManager)
                    .with(context)
                    .load(product.imageUrl)
                    .placeholder(ChatDrawables.product_image_placeholder)
                    .override(getItemWidth(), getItemWidth())
                    .into(holder.thumbnail)
                holder.titleView.text = product.title
                holder.priceView.text = product.price
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendProductViewHolder {
            return RecommendProductViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    ChatLayouts.recommend_product_item,
                    parent,
                    false
                )
            ).also { holder ->
                holder.itemView.layoutParams = LinearLayout.LayoutParams(
                    getItemWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The thumbnail is forced square at the item width.
                holder.thumbnail.layoutParams = FrameLayout.LayoutParams(
                    getItemWidth(),
                    getItemWidth()
                )
            }.
            also {
                // The listener is attached once per holder and reads the product from the tag at
                // click time, so it stays correct after the holder is rebound; a view without a
                // product tag ignores the click.
                it.itemView.setOnClickListener { view ->
                    val product = view.tag as? RecommendProduct ?: return@setOnClickListener
                    // indexOf returns the first element equal to the product, so if products
                    // contains duplicate entries, the earlier position is reported.
                    listener.onItemClick(products.indexOf(product), product)
                }
                // This return leaves onCreateViewHolder itself, not just the also block, and hands
                // back the same holder.
                return it
            }
        }

        override fun onViewAttachedToWindow(holder: RecommendProductViewHolder) {
            super.onViewAttachedToWindow(holder)
            // A holder attached before it has been bound has no RecommendProduct tag and is
            // skipped.
            val product: RecommendProduct = holder.itemView.tag as? RecommendProduct ?: return
            // Because the id is checked and added before the callback, a product that scrolls out
            // and back in is reported only the first time.
            with(impressedIds) {
                if (contains(product.itemId)) return
                add(product.itemId)
            }
            listener.onItemExposed(products.indexOf(product), product)
        }

        override fun getItemCount(): Int {
            return products.size
        }

        interface ProductActionListener {
            /**
             * seq is the product's position in products, as found by indexOf.
             */
            fun onItemClick(seq: Int, product: RecommendProduct)
            fun onItemExposed(seq: Int, product: RecommendProduct)
        }

        class RecommendProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val thumbnail: ImageView = itemView.findViewById(ChatIds.product_thumbnail)
            val titleView: TextView = itemView.findViewById(ChatIds.product_title)
            val priceView: TextView = itemView.findViewById(ChatIds.product_price)
        }

        class HorizontalItemDecoration : RecyclerView.ItemDecoration() {
            var spacing = 0
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the right edge gets spacing, so the last item also has a trailing gap.
                outRect.set(0, 0, spacing, 0)
            }
        }
    }
}
