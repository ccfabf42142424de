/*
 * Supplies ViewPager2 with one SSZMediaFlowPlayerFragment per FlowDataHolder in items. Each page
 * comes from the given factory, or a default one when it is null. Items are only appended, through
 * addItems, which reports the exact inserted range. findFragmentAt looks a live page up in the
 * host's child fragment manager.
 */
package com.dalveren.sz.mediasdk.flow.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalveren.sz.mediasdk.flow.DefaultPlayerFragmentFactory
import com.dalveren.sz.mediasdk.flow.SSZMediaFlowPlayerFragment
import com.dalveren.sz.mediasdk.flow.intel.FlowFragmentFactory
import com.dalveren.sz.mediasdk.flow.model.FlowDataHolder
import com.dalveren.sz.mediasdk.mediautils.iview.FragmentSelectListener

class SSZMediaFlowFragmentAdapter(
    fragment: Fragment,
    val fragmentFactory: FlowFragmentFactory?,
    val observer: FragmentSelectListener<SSZMediaFlowPlayerFragment>
) : FragmentStateAdapter(
    fragment
) {
    val fragmentManager: FragmentManager? = fragment.childFragmentManager

    val items: ArrayList<FlowDataHolder> = ArrayList()

    override fun createFragment(pos: Int): Fragment {
        val fragment: SSZMediaFlowPlayerFragment
        // A null factory falls back to a new DefaultPlayerFragmentFactory on every call.
        val factory = fragmentFactory ?: DefaultPlayerFragmentFactory()
        fragment = factory.create()
        fragment.mediaItem = items[pos]
        fragment.observer = observer
        fragment.position = pos
        return fragment
    }

    override fun getItemCount(): Int = items.size

    fun addItems(moreItems: ArrayList<FlowDataHolder>?) {
        // Null or empty input changes nothing and sends no notification.
        if (moreItems.isNullOrEmpty()) return
        // Read before addAll: with 5 items and 3 added, the range notified starts at 5 with count
        // 3.
        val lastIndex = items.size
        items.addAll(moreItems)
        notifyItemRangeInserted(lastIndex, moreItems.size)
    }

    fun findFragmentAt(position: Int): Fragment? {
        // FragmentStateAdapter tags each page "f" plus its item id. getItemId is not overridden
        // here, so the id equals the position, and pages not currently created come back null.
        return fragmentManager?.findFragmentByTag("f${getItemId(position)}")
    }
}
