/*
 * Base for flash sale list holders, so item cards and the see-more card bind through one signature
 * with a shared click listener.
 */
package com.dalveren.app.ui.home.native_home.view.flashsales

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.app.ui.home.native_home.model.freshsales.FlashSaleData

abstract class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    abstract fun bind(
        item: FlashSaleData?,
        clickListener: ItemClickListener,
        preload: Long?,
        sessionPromotionId: String,
        position: Int
    )
}
