/*
 * Renders a see-more card as wide as an item card, whose click sends the session promotion's query
 * string through ItemClickListener.onItemClicked.
 */
package com.dalveren.app.ui.home.native_home.view.flashsales

import android.view.View
import android.view.ViewGroup
import com.ixtefen.android.appkit.tools.helper.DimenHelper
import com.dalveren.app.ViewIds
import com.dalveren.app.ui.home.native_home.model.freshsales.FlashSaleData
import com.dalveren.leego.util.TangramViewMetrics

class SeeMoreViewHolder(itemView: View) : ViewHolder(itemView) {

    init {
        val container = itemView.findViewById<ViewGroup>(ViewIds.ll_flash_sale_see_more_container)
        val width = TangramViewMetrics.screenWidth() - DimenHelper.sectionPadding - DimenHelper.itemPadding * 2
        val imageSize = (width / 2.5).toInt()
        // Only the width is changed; the height stays as the layout defined it.
        container.layoutParams = container.layoutParams.apply {
            this.width = imageSize
        }
    }

    override fun bind(
        item: FlashSaleData?,
        clickListener: ItemClickListener,
        preload: Long?,
        sessionPromotionId: String,
        position: Int
    ) {
        // The item and position are ignored, so only the session promotion id and preload reach
        // the click.
        itemView.setOnClickListener { view -> handleSeeMoreClick(sessionPromotionId, preload, clickListener, view) }
    }

    fun handleSeeMoreClick(sessionPromotionId: String, preload: Long?, clickListener: ItemClickListener, view: View) {
        // saleType.i is fixed at 0, and preload is added whenever it is non-null, without the
        // plain-sale check that item cards apply.
        var actionUrl = "?promotionid.i=$sessionPromotionId&saleType.i=0"
        if (preload != null) actionUrl += "&preload=$preload"
        clickListener.onItemClicked(actionUrl)
    }
}
