/*
 * Binds one flash sale item into a square card. The constructor sizes the container once. bind
 * loads the product image and runs the tag, icon, discount, progress bar and price helpers, shows
 * or hides the sold-out image, and installs a click listener. A click builds a query string from
 * the item's ids and sale type and passes it, with the item and its position, to
 * ItemClickListener.onItemClickedWithData. Each helper sets visibility both ways, so a recycled
 * holder keeps nothing from its previous item.
 */
package com.dalveren.app.ui.home.native_home.view.flashsales

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixtefen.android.appkit.tools.helper.DimenHelper
import com.dalveren.app.ResourceIds
import com.dalveren.app.ViewIds
import com.dalveren.app.helper.BSCurrencyHelper
import com.dalveren.app.ui.home.native_home.configs.HomePageConfigure
import com.dalveren.app.ui.home.native_home.model.freshsales.FlashSaleData
import com.dalveren.app.ui.home.native_home.view.DiscountTag
import com.dalveren.leego.util.ImageUtils
import com.dalveren.leego.util.TangramViewMetrics

class FlashSaleViewHolder(itemView: View) : ViewHolder(itemView) {
    val container: FrameLayout = itemView.findViewById(ViewIds.fl_frame_layout)
    val image: ImageView = itemView.findViewById(ViewIds.iv_flash_sale)
    val badgeImage: ImageView = itemView.findViewById(ViewIds.iv_badge)
    val tagImage: ImageView = itemView.findViewById(ViewIds.iv_flash_sale_tag)
    val icon: ImageView = itemView.findViewById(ViewIds.iv_flash_sale_icon)
    val discountTag: DiscountTag = itemView.findViewById(ViewIds.dt_discount_tag)
    val progressBar: FlashSaleProgressBar = itemView.findViewById(ViewIds.eb_flash_sale_progress_bar)
    val soldOutImage: ImageView = itemView.findViewById(ViewIds.iv_flash_sale_sold_out)
    val priceUnit: TextView = itemView.findViewById(ViewIds.currency)
    val price: TextView = itemView.findViewById(ViewIds.amount)

    init {
        // Square image sized so that about two and a half items fit across the screen
        val width = TangramViewMetrics.screenWidth() - DimenHelper.sectionPadding - DimenHelper.itemPadding * 2
        // The conversion truncates toward zero: a remaining width of 1001 px gives 400.4, so the
        // container becomes 400 by 400.
        val imageSize = (width / 2.5).toInt()
        with(container) {
            val lp = layoutParams
            lp.height = imageSize
            lp.width = imageSize
            // Reassigning the params requests a new layout with the changed size.
            layoutParams = lp
        }
    }

    override fun bind(
        item: FlashSaleData?,
        clickListener: ItemClickListener,
        preload: Long?,
        sessionPromotionId: String,
        position: Int
    ) {
        // A null item changes nothing, so the views and the click listener stay as an earlier bind
        // left them.
        item?.apply {
            ImageUtils.doLoadImageUrl(image, imageUrl)
            bindTag(item)
            bindIcon(item)
            bindDiscount(item)
            progressBar.setData(item)
            bindPrice(item)
            // Both branches are needed because the holder is reused for other items.
            if (item.soldOut) {
                soldOutImage.visibility = View.VISIBLE
            } else {
                soldOutImage.visibility = View.GONE
            }
            itemView.setOnClickListener { view ->
                handleItemClick(item, this@FlashSaleViewHolder, preload, clickListener, position, view)
            }
        }
    }

    fun handleItemClick(
        item: FlashSaleData,
        holder: FlashSaleViewHolder,
        preload: Long?,
        clickListener: ItemClickListener,
        position: Int,
        view: View
    ) {
        // saleType.i is normally flashSaleType, but when that is 0 and the mega sale test is on,
        // catLabel is sent instead. For example, type 0 with catLabel 4 sends saleType.i=4 under
        // the test and saleType.i=0 otherwise.
        var actionUrl = "?from_item.i=${item.itemId}&brandid.i=${item.shopId}&promotionid.i=${item.promotionId}&saleType.i=${item.flashSaleType.takeIf { !(it == 0 && HomePageConfigure.isMegaSaleTest) } ?: item.catLabel}"
        // preload is appended only for plain sales (type 0, label 0), and only when a value was
        // passed.
        if (holder.isPlainSale(item) && preload != null) actionUrl += "&preload=$preload"
        clickListener.onItemClickedWithData(actionUrl, item, position)
    }

    fun bindPrice(item: FlashSaleData) {
        price.text = BSCurrencyHelper.formatLong(item.price, null, false)
        priceUnit.text = BSCurrencyHelper.getCurrencySymbol(null)
        // Color.parseColor throws on an empty or malformed string. Because both calls share one
        // try, a bad price color also skips the unit color, and the current colors stay.
        try {
            price.setTextColor(Color.parseColor(item.uiConfigData.priceUIConfig.priceTextColor))
            priceUnit.setTextColor(Color.parseColor(item.uiConfigData.priceUIConfig.priceUnitTextColor))
        } catch (e: Exception) {
            // ignore
        }
        // Sizes are applied even if coloring failed, and the float setter treats them as sp.
        price.textSize = item.uiConfigData.priceUIConfig.priceTextSize.toFloat()
        priceUnit.textSize = item.uiConfigData.priceUIConfig.priceUnitTextSize.toFloat()
    }

    fun bindIcon(item: FlashSaleData) {
        // Branches are checked in order, so the type 1 badge or the type 0 label 4 badge wins over
        // a brand logo. The brand logo shows only when neither badge applies.
        when {
            item.flashSaleType == 1 -> {
                icon.visibility = View.GONE
                badgeImage.visibility = View.VISIBLE
                badgeImage.setImageResource(ResourceIds.ic_flash_sale_type_badge)
            }
            item.flashSaleType == 0 && item.catLabel == 4 -> {
                icon.visibility = View.GONE
                badgeImage.visibility = View.VISIBLE
                badgeImage.setImageResource(ResourceIds.ic_flash_sale_label_badge)
            }
            !TextUtils.isEmpty(item.brandLogo) -> {
                icon.visibility = View.VISIBLE
                badgeImage.visibility = View.GONE
                ImageUtils.doLoadImageUrl(icon, item.brandLogo)
            }
            else -> {
                icon.visibility = View.GONE
                badgeImage.visibility = View.GONE
            }
        }
    }

    fun bindTag(item: FlashSaleData) {
        // The overlay is hidden for a null or empty URL.
        if (TextUtils.isEmpty(item.overlayImage)) {
            tagImage.visibility = View.GONE
        } else {
            tagImage.visibility = View.VISIBLE
            ImageUtils.doLoadImageUrl(tagImage, item.overlayImage)
        }
    }

    fun isPlainSale(flashSale: FlashSaleData): Boolean {
        // Only type 0 with label 0 counts, and this gates the preload parameter in
        // handleItemClick.
        return flashSale.flashSaleType == 0 && flashSale.catLabel == 0
    }

    fun bindDiscount(item: FlashSaleData) {
        // Only zero hides the tag; any other value, negative included, is shown through
        // setDiscountInfo.
        if (item.rawDiscount == 0) {
            discountTag.visibility = View.GONE
        } else {
            discountTag.visibility = View.VISIBLE
            discountTag.setDiscountInfo(item.rawDiscount)
        }
    }
}
