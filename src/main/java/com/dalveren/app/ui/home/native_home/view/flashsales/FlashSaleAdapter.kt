/*
 * Shows a list of flash sale items followed by one trailing see-more card in a RecyclerView.
 * updateItems stores the two ids, diffs the old list against the new one with DiffCallback, copies
 * the new items into the adapter's own list and then dispatches the changes, rebinding every
 * position when an id changed. onBindViewHolder
 * hands every holder the current ids, the click listener and its position. onTrack forwards the
 * visible range and the item list to the impression tracker, but only when a PageTracker was
 * given.
 */
package com.dalveren.app.ui.home.native_home.view.flashsales

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.app.LayoutIds
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.ui.home.native_home.model.freshsales.FlashSaleData
import com.dalveren.app.ui.home.native_home.tracker.FlashSalesTracker
import com.dalveren.app.ui.home.native_home.tracker.ImpressionTrackListener

class FlashSaleAdapter(
    private val itemClickListener: ItemClickListener,
    private val trackingInfo: PageTracker?
) : RecyclerView.Adapter<ViewHolder>(), ImpressionTrackListener {
    /**
     * Adapter-owned copy of the items; the see-more card has no entry here.
     */
    private val items = mutableListOf<FlashSaleData>()

    var flashSaleId: Long? = null
    var sessionPromotionId = ""

    override fun getItemViewType(position: Int): Int {
        // the last position holds the see-more card (type 1), all others are flash sale items (type 0)
        return if (position == (itemCount - 1)) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.SEE_MORE_LAYOUT,
                parent,
                false
            )
            SeeMoreViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.FLASH_SALE_ITEM_LAYOUT,
                parent,
                false
            )
            FlashSaleViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the see-more card, so an empty list still shows a single card at
        // position 0.
        return items.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is SeeMoreViewHolder) {
            holder.bind(null, itemClickListener, flashSaleId, sessionPromotionId, position)
        } else {
            // Only the last position gets view type 1 and a SeeMoreViewHolder, so position here is
            // always below items.size.
            val item = items[position]
            holder.bind(item, itemClickListener, flashSaleId, sessionPromotionId, position)
        }
    }

    fun updateItems(
        items: List<FlashSaleData>,
        flashSaleId: Long?,
        sessionPromotionId: String
    ) {
        // The ids are stored before the diff is dispatched, so holders rebound by the dispatched
        // changes read the new values. The diff does not cover the see-more card or rows it treats
        // as unchanged, so when an id changes every position is rebound.
        val idsChanged = this.flashSaleId != flashSaleId || this.sessionPromotionId != sessionPromotionId
        this.flashSaleId = flashSaleId
        this.sessionPromotionId = sessionPromotionId
        // DiffCallback holds this.items itself, not a copy, so the diff must be calculated before
        // the list is cleared.
        val result = DiffUtil.calculateDiff(DiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        result.dispatchUpdatesTo(this)
        if (idsChanged) notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Positions are passed on unchanged together with items, which has no entry for the see-more
     * card.
     */
    override fun onTrack(startPos: Int, endPos: Int, recyclerView: RecyclerView) {
        trackingInfo?.let {
            FlashSalesTracker.trackImpressions(
                it,
                startPos,
                endPos,
                items,
                recyclerView
            )
        }
    }

    class DiffCallback(
        val oldItems: List<FlashSaleData>,
        val newItems: List<FlashSaleData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * The discount is part of an item's identity, so an item whose rawDiscount changes is
         * dispatched as a removal plus an insertion rather than as a change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.itemId == newItem.itemId &&
                oldItem.shopId == newItem.shopId &&
                oldItem.rawDiscount == newItem.rawDiscount
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem == newItem
        }
    }
}
