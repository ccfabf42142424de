/*
 * Hosts a vertically paged, auto-playing video feed in which a single shared player is moved into
 * whichever page fragment is current. Pages come from a provider that is asked for more items on
 * three occasions: at start, when the user nears the end, and on an overscroll at the last page.
 * Results come back through onVideoListLoaded or onFailure, which append to videoList and the
 * adapter together. When a page is selected, the previous page's fragment is hidden and the player
 * is attached to the new one. Once the player is prepared, neighbouring videos are preloaded. The
 * nested Builder configures a new instance and commits it with a fragment transaction.
 */
package com.dalveren.sz.mediasdk.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.flow.adapter.SSZMediaFlowFragmentAdapter
import com.dalveren.sz.mediasdk.flow.databinding.FragmentMediaFlowBinding
import com.dalveren.sz.mediasdk.flow.intel.FlowFragmentFactory
import com.dalveren.sz.mediasdk.flow.intel.FlowListCallback
import com.dalveren.sz.mediasdk.flow.intel.FlowPlayerListener
import com.dalveren.sz.mediasdk.flow.intel.FlowPlayerProvider
import com.dalveren.sz.mediasdk.flow.iview.FlowItemView
import com.dalveren.sz.mediasdk.flow.model.FlowDataHolder
import com.dalveren.sz.mediasdk.flow.model.FlowPageParams
import com.dalveren.sz.mediasdk.flow.preload.VideoPreloader
import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem
import com.dalveren.sz.mediasdk.mediautils.iview.FragmentSelectListener
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.player.business.listeners.BusinessPlayerListener
import com.dalveren.sz.player.component.ControllerBarComponent
import com.dalveren.sz.player.component.MediaControlComponent
import com.dalveren.sz.player.config.BasePlayerConfig
import com.dalveren.sz.player.controller.ComponentController
import com.dalveren.sz.player.controller.PlayerComponent
import com.dalveren.sz.player.render.texture.TextureRenderer
import com.dalveren.sz.sszplayer.BusinessPlayerCore
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import java.util.LinkedList

class SSZMediaFlowFragment : Fragment(), FlowListCallback {
    var recyclerView: RecyclerView? = null
    /**
     * Guards loadMore so only one request is in flight; cleared by both onVideoListLoaded and
     * onFailure.
     */
    private var loading = false
    private var hasMore = true
    /**
     * Stays true until a non-empty list arrives, so an empty first result leaves the loading view
     * shown and keeps later failures showing the error layout.
     */
    private var firstLoad = true
    private var viewCreated: Boolean = false

    private var defaultPosition = 0

    private var pageConfig: FlowPageParams = FlowPageParams()
    private var listener: FlowPlayerListener? = null
    private var playerProvider: FlowPlayerProvider? = null
    private var fragmentFactory: FlowFragmentFactory? = null

    /**
     * Mirrors the adapter's items in the same order, so a pager position indexes both; both are
     * only ever appended to together.
     */
    private val videoList by lazy { LinkedList<FlowDataHolder>() }
    private val binding by lazy { FragmentMediaFlowBinding.inflate(layoutInflater) }
    private val adapter: SSZMediaFlowFragmentAdapter by lazy { createAdapter() }
    private val player by lazy { SSZBusinessVideoPlayer(this, "SSZ/PLAYER_ODD") }
    /**
     * Created on first use, so pageConfig must already be assigned (Builder does this before the
     * fragment is attached); it reads from the same videoList instance and sees later appends.
     */
    private val preloader: VideoPreloader by lazy { VideoPreloader(requireContext(), videoList, pageConfig.preloadSize()) }

    /**
     * Starts at -1 so the first onPageSelected moves -1 into selectedIndex as the "previous" page.
     */
    private var currentPosition: Int = -1
    /**
     * Holds the previously selected position, not the current one; it is passed as the last page
     * to hide and used by preloading.
     */
    private var selectedIndex: Int = Integer.MIN_VALUE
    private var overScrollDecor: IOverScrollDecor? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The player must be configured before initViews, because initViews triggers the first
        // load and page selection that use it.
        if (binding.viewPager.adapter == null) {
            initPlayer()
            initViews()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
    }

    private fun initPlayer() {
        val playerConfig = BusinessPlayerCore()
        playerConfig.setRenderer(TextureRenderer())
        player.setConfig(playerConfig)
        val controller = ComponentController(requireActivity())
        val mediaControlComponent =
            MediaControlComponent(requireActivity())
        mediaControlComponent.setControlEventListener(object : MediaControlComponent.ControlEventListener{
            override fun onSeekRequested(component: MediaControlComponent, position: Long) {
                // Reports play or pause to the listener depending on whether the player is
                // currently paused.
                if (player.isPaused) {
                    listener?.onPlayClick()
                } else {
                    listener?.onPauseClick()
                }
            }

            override fun shouldIntercept(): Boolean = false
        })
        controller.addComponent(mediaControlComponent)
        controller.addComponent(
            ControllerBarComponent(
                controller.context
            )
        ) // 控制条组件
        controller.addComponent(object : PlayerComponent { // 播放事件 -2301 作为错误通知监听者
            override fun onPlayEvent(event: Int, extra: Bundle?) {
                if (event == -2301) {
                    listener?.onError(-2)
                }
            }
        })
        // Starts muted; the player is also bound to the fragment lifecycle below.
        player.setMute(true)
        player.setController(controller)
        player.bindLifecycle(lifecycle)
        player.setBusinessListener(object : BusinessPlayerListener {

            override fun onPlayerPrepared() {
                // Only shows the page once its video is ready, then preloads relative to the
                // current and previous positions.
                val fragment = getFragmentAt(currentPosition)
                fragment?.onShow()
                preloader.preloadAround(currentPosition, selectedIndex)
            }

        })
    }

    // 滑到最后一页继续拖动时加载更多
    private fun onOverScrollStateChanged(
        decor: IOverScrollDecor?,
        oldState: Int,
        newState: Int
    ) {
        // Deliberately reads the pager's item rather than the field of the same name.
        val currentPosition = binding.viewPager.currentItem
        if (newState == 2) {
            // Only an overscroll on the final loaded item requests more; loadMore itself ignores
            // the call while loading or after the end.
            if (currentPosition == videoList.size - 1) {
                loadMore()
            }
        }
    }

    private fun initViews() {
        binding.networkError.titleText.text = ResourceUtils.getString(R.string.media_flow_error_no_Network)
        binding.networkError.messageText.text = ResourceUtils.getString(R.string.media_flow_error_check_internet)
        binding.networkError.retryButton.text = ResourceUtils.getString(R.string.media_flow_error_retry)
        binding.networkError.retryButton.setOnClickListener(::onRetryClick)

        // Keeps about half of a page window alive on each side; e.g. pageSize 5 gives (5-1)/2 = 2,
        // while pageSize 1 or 2 gives 0 and is raised to 1.
        binding.viewPager.offscreenPageLimit = ((pageConfig.pageSize() - 1) / 2).coerceAtLeast(1)
        // The pager does not restore its own saved state, so the initial position comes only from
        // defaultPosition.
        binding.viewPager.isSaveEnabled = false
        (binding.viewPager.getChildAt(0) as? RecyclerView)?.also {
            recyclerView = it
            overScrollDecor = OverScrollDecoratorHelper.setUpOverScroll(it, 0)
                .apply {
                    setOverScrollStateListener { decor, oldState, newState ->
                        onOverScrollStateChanged(decor, oldState, newState)
                    }
                }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                // Order matters: the old current position must be saved before it is overwritten.
                selectedIndex = currentPosition
                currentPosition = position

                // Guards against positions the list does not yet hold.
                if (position < videoList.size) {
                    listener?.onPageSelected(videoList[position])
                }

                // Prefetches before the end; e.g. with 10 items, selecting position 7 requests the
                // next batch.
                if (position == adapter.itemCount - 3) {
                    loadMore()
                }
                notifyOnPageSelected(currentPosition, selectedIndex)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Shows the overlay only while a request is pending and the user is on the last
                // loaded item, so there is no next page to show yet.
                if (loading && position == videoList.size - 1) {
                    binding.loadingOverlay.visibility = View.VISIBLE
                } else {
                    binding.loadingOverlay.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.viewPager.adapter = adapter
        // Issues the first request; firstLoad makes it show the full-screen loading view.
        loadMore()
    }

    private fun notifyOnPageSelected(currPosition: Int, lastPosition: Int) {
        Logger.info(TAG, "notifyOnPageSelected position = $currPosition")

        // Hides the page being left.
        val lastFragment = getFragmentAt(lastPosition)
        lastFragment?.onHide()

        val currentFragment = getFragmentAt(currPosition)
        // If the new page's fragment does not exist yet, the player is reset, and createAdapter's
        // callback attaches it later once that fragment is created.
        if (currentFragment != null) {
            currentFragment.onRelease()
            player.setContainer(currentFragment.getVideoContainer())
            // The path goes through the preloader, so a cached local copy can be played in place
            // of the remote one.
            player.setMediaItem(MediaItem(preloader.resolve(videoList[currPosition].mediaPath())))
            listener?.onPlayStart()
        } else {
            player.reset()
        }
    }

    private fun createAdapter(): SSZMediaFlowFragmentAdapter {
        return SSZMediaFlowFragmentAdapter(this, fragmentFactory, object : FragmentSelectListener<SSZMediaFlowPlayerFragment> {
            override fun onFragmentSelected(position: Int, fragment: SSZMediaFlowPlayerFragment) {
                // Completes the deferred attach from notifyOnPageSelected. Fragments created for
                // positions other than the current one are ignored.
                if (position == currentPosition) {
                    fragment.onRelease()
                    player.setContainer(fragment.getVideoContainer())
                    player.setMediaItem(MediaItem(preloader.resolve(videoList[position].mediaPath())))
                    listener?.onPlayStart()
                }
            }
        })
    }

    /**
     * 获取指定位置的 Fragment
     */
    private fun getFragmentAt(position: Int): FlowItemView? {
        // Returns null both when no fragment exists at that position and when it is not a
        // FlowItemView.
        return adapter.findFragmentAt(position) as? FlowItemView
    }

    /**
     * 加载更多视频列表
     */
    private fun loadMore() {
        // Drops the call while a request is pending or after the provider reported the end.
        if (loading || !hasMore) return
        loading = true
        if (firstLoad) {
            binding.loadingView.visibility = View.VISIBLE
        }
        // The last loaded item is the continuation point; it is null on the first request.
        val lastData = if (videoList.isNotEmpty()) videoList[videoList.size - 1] else null
        // If no provider is set, loading stays true and no further requests are made.
        playerProvider?.loadVideoList(this, lastData)
        Logger.info(TAG, "load video list")
    }

    /**
     * 请求视频列表数据成功
     *
     * @param list 列表数据
     * @param isEnd 数据是否完全加载完毕
     */
    override fun onVideoListLoaded(
        list: ArrayList<FlowDataHolder>?,
        isEnd: Boolean
    ) {
        // An empty or null result still clears loading and updates hasMore below.
        if (!list.isNullOrEmpty()) {
            videoList.addAll(list)
            adapter.addItems(list)
        }
        loading = false
        // Clears any vertical offset left on the list, such as one from an overscroll drag.
        recyclerView?.translationY = 0f

        // Runs once: the first time items exist, it jumps to defaultPosition and hides the initial
        // loading and error views.
        if (firstLoad && videoList.isNotEmpty()) {
            firstLoad = false

            Logger.info(TAG, "defaultPosition = $defaultPosition")
            if (defaultPosition != 0) {
                // viewPager 初始化位置为0，所以为0时不需要设置
                binding.viewPager.setCurrentItem(defaultPosition, false)
            }

            binding.loadingView.visibility = View.GONE
            binding.networkError.root.visibility = View.GONE
        }
        // Once isEnd is reported, loadMore no longer requests anything.
        hasMore = !isEnd
        Logger.info(TAG, "load video list success size = ${list?.size ?: 0} isEnd = $isEnd")
    }

    /**
     * 请求视频列表接口失败
     *
     * @param code 错误码
     */
    override fun onFailure(code: Int) {
        // Clearing the flag lets a later scroll or retry issue a new request.
        loading = false
        binding.loadingView.visibility = View.GONE
        Logger.info(TAG, "load video list failure")
        // 首次加载失败时显示网络异常
        if (firstLoad) {
            binding.networkError.root.visibility = View.VISIBLE
        }
    }

    private fun onRetryClick(view: View) {
        binding.networkError.root.visibility = View.GONE
        // Goes through the same guards as other loads and reuses the last item as the continuation
        // point.
        loadMore()
        listener?.onRetry()
    }

    class Builder {
        private var pageConfig: FlowPageParams = FlowPageParams()
        private var fragmentManager: FragmentManager? = null
        private var playerProvider: FlowPlayerProvider? = null
        private var listener: FlowPlayerListener? = null
        private var fragmentFactory: FlowFragmentFactory? = null
        private var container: ViewGroup? = null

        private var defaultPosition: Int = 0
        private var fragmentTag: String = "SSZMediaFlowFragment"
        private var addToBackStack = false
        @AnimRes
        @AnimatorRes
        private var enterAnim: Int = -1
        @AnimRes
        @AnimatorRes
        private var exitAnim: Int = -1

        fun setFragmentManager(manager: FragmentManager): Builder {
            this.fragmentManager = manager
            return this
        }

        fun setFragmentTag(fragmentTag: String): Builder {
            this.fragmentTag = fragmentTag
            return this
        }

        fun setPlayerProvider(flowPlayerProvider: FlowPlayerProvider): Builder {
            this.playerProvider = flowPlayerProvider
            return this
        }

        fun setListener(flowPlayerListener: FlowPlayerListener?): Builder {
            this.listener = flowPlayerListener
            return this
        }

        fun setFragmentFactory(flowFragmentFactory: FlowFragmentFactory): Builder {
            this.fragmentFactory = flowFragmentFactory
            return this
        }

        fun setContainer(container: ViewGroup): Builder {
            this.container = container
            return this
        }

        fun setAnimations(@AnimRes @AnimatorRes enter: Int,
                          @AnimRes @AnimatorRes exit: Int
        ): Builder {
            this.enterAnim = enter
            this.exitAnim = exit
            return this
        }

        fun setAddToBackStack(addToBackStack: Boolean): Builder {
            this.addToBackStack = addToBackStack
            return this
        }

        fun setDefaultPositionValue(position: Int): Builder {
            this.defaultPosition = position
            return this
        }

        /**
         * Fails fast with IllegalArgumentException before a fragment is created.
         */
        fun checkRequired() {
            if (fragmentManager == null) {
                throw IllegalArgumentException("fragmentManager can't be null")
            }
            if (container == null || container?.id == View.NO_ID) {
                throw IllegalArgumentException("container can't be null")
            }
            if (playerProvider == null) {
                throw IllegalArgumentException("flowPlayerProvider can't be null")
            }
        }

        /**
         * Copies the configuration straight into the new fragment's fields, so they are set before
         * the transaction attaches it and before any lazy member reads them.
         */
        fun build() {
            checkRequired()
            val fragment = SSZMediaFlowFragment()
            fragment.pageConfig = pageConfig
            fragment.listener = listener
            fragment.playerProvider = playerProvider
            fragment.fragmentFactory = fragmentFactory
            fragment.defaultPosition = defaultPosition
            fragmentManager?.run {
                val ft = beginTransaction()
                ft?.run {
                    // The fragment replaces whatever occupies the container's id under
                    // fragmentTag; checkRequired has already refused a missing container.
                    container?.let {
                        if (enterAnim != -1 && exitAnim != -1) {
                            setCustomAnimations(enterAnim, exitAnim)
                        }
                        replace(it.id, fragment, fragmentTag)
                        if (addToBackStack) {
                            // Uses an empty back-stack name, so the entry can only be popped by
                            // position, not by name.
                            addToBackStack("")
                        }
                    }
                    commit()
                }
            }
        }
    }

    companion object {
        private const val TAG = "SSZMediaFlowFragment"
    }
}
