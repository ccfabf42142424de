/*
 * Shows a sticky banner of order or product cards in a pager, then expands it into view.
 * showBanner asks createBannerPair for the first non-empty banner list and a matching
 * BannerAdapter. When there are several pages it also sets up the page indicator, the starting
 * page and a page-change listener. It reports the shown item to the BannerActionListener, then
 * animates its own height from 0 to its measured height. Each height and the end of the animation
 * are passed to the onAnimationUpdate and onAnimationEnd callbacks through post.
 */
package com.dalveren.chat.sdk.ui.chatroom.view.stickybanner

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalveren.chat.sdk.ChatColors
import com.dalveren.chat.sdk.databinding.ChatSdkStickyBannerViewBinding
import com.dalveren.chat.sdk.stickybanner.model.BannerInfo
import com.dalveren.chat.sdk.stickybanner.model.GenericOrderBannerData
import com.dalveren.chat.sdk.stickybanner.model.GenericProductBannerData
import com.dalveren.chat.sdk.stickybanner.model.OrderBannerData
import com.dalveren.chat.sdk.ui.util.ViewUtil

internal class BizChatStickyBannerView constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Each callback receives the raw banner item, such as OrderBannerData, typed as Any.
     */
    interface BannerActionListener {
        fun onActionButtonClick(obj: Any)
        fun onCopyButtonClick(obj: Any)
        fun onBannerSelected(obj: Any)
    }

    /**
     * Both callbacks run through post, so they run on a later pass of the message queue than the
     * height change that triggered them.
     */
    var onAnimationUpdate: ((height: Int) -> Unit)? = null
    var onAnimationEnd: (() -> Unit)? = null

    private val binding =
        ChatSdkStickyBannerViewBinding.inflate(LayoutInflater.from(context), this)

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        setBackgroundResource(ChatColors.primary)
    }

    fun showBanner(bannerInfo: BannerInfo, listener: BannerActionListener) {
        val (adapter, items) = createBannerPair(
            bannerInfo,
            listener::onActionButtonClick,
            listener::onCopyButtonClick
        )
        // When no list is non-empty, or building the adapter threw, nothing is shown and no
        // animation starts.
        if (adapter == null || items == null) return

        binding.pager.adapter = adapter

        var startPosition = 0
        // With one page, the indicator is left as is, no page listener is added and startPosition
        // stays 0.
        if (adapter.count > 1) {
            binding.indicator.setCount(adapter.count)
            binding.indicator.visibility = VISIBLE

            val selectedKey = bannerInfo.selectedKey
            if (selectedKey != null) {
                // Keys [A, B, C] with selectedKey B give position 1. A key that is not found gives
                // -1, which is mapped to 0.
                startPosition = items.indexOfFirst {
                    when (it) {
                        is OrderBannerData -> it.key == selectedKey
                        is GenericOrderBannerData -> it.key == selectedKey
                        is GenericProductBannerData -> it.key == selectedKey
                        else -> false
                    }
                }.let { if (it == -1) 0 else it }
            }
            binding.indicator.setCurrentPosition(startPosition)
            // The false argument jumps straight to the page without a scroll animation.
            binding.pager.setCurrentItem(startPosition, false)

            pageChangeListener?.let { binding.pager.removeOnPageChangeListener(it) }
            val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    binding.indicator.setCurrentPosition(position)
                    items.getOrNull(position)?.let { item -> listener.onBannerSelected(item) }
                }
            }
            pageChangeListener = pageListener
            binding.pager.addOnPageChangeListener(pageListener)
        }
        // The listener above is added after setCurrentItem, so it never reports the starting page.
        // This line reports it instead, also in the single-page case.
        items.getOrNull(startPosition)?.let { item -> listener.onBannerSelected(item) }
        startExpandAnimation()
    }

    // Height the banner takes when measured without constraints
    private fun getTargetHeight(): Int {
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return measuredHeight
    }

    fun startExpandAnimation() {
        // Runs for 300 ms from 0 to the measured height, with one height update per frame.
        val animator = ValueAnimator.ofInt(0, getTargetHeight()).apply {
            duration = 300
        }

        animator.addUpdateListener {
            handleAnimationUpdate(it)
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                // Switching back to WRAP_CONTENT lets the banner resize later with its content,
                // rather than staying fixed at the final pixel height.
                ViewUtil.setHeight(this@BizChatStickyBannerView, ViewGroup.LayoutParams.WRAP_CONTENT)
                post {
                    this@BizChatStickyBannerView.onAnimationEnd?.invoke()
                }
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    private fun handleAnimationUpdate(animator: ValueAnimator) {
        val height = animator.animatedValue as Int
        // Each frame sets an explicit pixel height, which clips the content until the animation
        // ends.
        ViewUtil.setHeight(this, height)
        post {
            this.onAnimationUpdate?.invoke(height)
        }
    }

    /**
     * Checks the lists in a fixed order: orderBanners, then genericOrderBanners, then
     * genericProductBanners. Only the first non-empty list is used. The list is returned with its
     * adapter, so list indexes match pager positions. Any exception gives a pair of nulls.
     */
    fun createBannerPair(
        bannerInfo: BannerInfo,
        actionButtonClick: (Any) -> Unit,
        copyActionButtonClick: (Any) -> Unit
    ): Pair<BannerAdapter<*>?, List<*>?> {
        return runCatching {
            val orderBanners = bannerInfo.orderBanners
            if (!orderBanners.isNullOrEmpty()) {
                val adapter = BannerAdapter(orderBanners) {
                    BizChatStickyBuyerDriverOrderBannerPageView(context).apply {
                        actionClickListener = actionButtonClick
                        copyActionButtonListener = copyActionButtonClick
                    }
                }
                return@runCatching adapter to orderBanners
            }
            val genericOrderBanners = bannerInfo.genericOrderBanners
            if (!genericOrderBanners.isNullOrEmpty()) {
                val adapter = BannerAdapter(genericOrderBanners) {
                    BizChatStickyGenericOrderPageView(context).apply {
                        actionClickListener = actionButtonClick
                    }
                }
                return@runCatching adapter to genericOrderBanners
            }
            val genericProductBanners = bannerInfo.genericProductBanners
            if (!genericProductBanners.isNullOrEmpty()) {
                val adapter = BannerAdapter(genericProductBanners) {
                    BizChatStickyGenericProductPageView(context).apply {
                        actionClickListener = actionButtonClick
                    }
                }
                return@runCatching adapter to genericProductBanners
            }
            return null to null
        }.getOrNull() ?: (null to null)
    }

    /**
     * Creates a new page view each time a page is instantiated. That view is itself the page's key
     * object, which is why isViewFromObject compares by identity.
     */
    class BannerAdapter<T>(
        val banners: List<T>,
        val pageCreator: (Context) -> BizChatStickyPageView<T>
    ) : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pageView = pageCreator(container.context)
            // The page is bound before it is attached to the container.
            pageView.bind(banners[position])
            container.addView(pageView)
            return pageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int = banners.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
    }
}
