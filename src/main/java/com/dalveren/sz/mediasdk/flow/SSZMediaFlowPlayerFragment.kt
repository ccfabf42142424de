/*
 * Shows one page of a paged media flow: a cover image, a video container and an extra container,
 * all from one binding per fragment instance. The adapter sets mediaItem, observer and position
 * before the fragment is attached. onCreateView then schedules 9:16 sizing of the cover and video
 * views, starts the cover load and hands the extra container to subclasses, and onViewCreated
 * reports this page's position to the observer. The coverLoading and coverLoaded flags are shared
 * between loadCover and the loader callbacks, so a cover is never requested twice while pending or
 * again after it succeeds.
 */
package com.dalveren.sz.mediasdk.flow

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dalveren.sz.mediasdk.flow.databinding.FragmentMediaFlowPlayerBinding
import com.dalveren.sz.mediasdk.flow.iview.FlowItemView
import com.dalveren.sz.mediasdk.flow.model.FlowDataHolder
import com.dalveren.sz.mediasdk.mediautils.iview.FragmentSelectListener
import com.dalveren.sz.mediasdk.mediautils.loader.ImageLoadListener
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils

open class SSZMediaFlowPlayerFragment : Fragment(), FlowItemView {
    /**
     * Read each time the cover loads, in onCreateView and onResume; while it is null, no cover is
     * requested.
     */
    var mediaItem: FlowDataHolder? = null
    private var coverLoading = false
    private var coverLoaded = false
    /**
     * Inflated on first access from the fragment's own layoutInflater, so onCreateView and
     * getVideoContainer always see the same views.
     */
    val binding: FragmentMediaFlowPlayerBinding by lazy {
        FragmentMediaFlowPlayerBinding.inflate(layoutInflater)
    }

    var observer: FragmentSelectListener<SSZMediaFlowPlayerFragment>? = null
    var position: Int = 0

    companion object {
        // Fits the view into a 9:16 frame, falling back to the screen size when it has no size yet
        private fun applyAspectRatio(
            view: View,
            fragment: SSZMediaFlowPlayerFragment
        ) {
            val videoWidth = if (view.width == 0) {
                DisplayUtils.getScreenWidth(fragment.requireContext())
            } else {
                view.width
            }
            val videoHeight = if (view.height == 0) {
                DisplayUtils.getScreenHeight(fragment.requireContext())
            } else {
                view.height
            }
            // Width over height, compared with 9/16 = 0.5625 to pick which side to keep.
            val ms = 1.0f * videoWidth / videoHeight
            val webHeight: Int
            val webWidth: Int
            // A narrower view keeps its width: 1080x2400 gives ms 0.45, so the height becomes
            // 1080*16/9 = 1920.
            if (ms < 0.5625f) {
                webWidth = videoWidth
                webHeight = (webWidth.toFloat() * 16.0f / 9).toInt()
            } else if (ms > 0.5625f) {
                webHeight = videoHeight
                webWidth = (webHeight.toFloat() * 9.0f / 16).toInt()
            } else {
                webWidth = videoWidth
                webHeight = videoHeight
            }

            view.apply {
                // Assigning layoutParams back to the view makes it request a new layout at the
                // computed size.
                layoutParams = layoutParams.apply {
                    width = webWidth
                    height = webHeight
                }
            }
        }

        /**
         * Called from the image-load callbacks to update the fragment's flags.
         */
        private fun setCoverLoaded(fragment: SSZMediaFlowPlayerFragment, flag: Boolean) {
            fragment.coverLoaded = flag
        }

        private fun setCoverLoading(fragment: SSZMediaFlowPlayerFragment, flag: Boolean) {
            fragment.coverLoading = flag
        }
    }

    private fun loadCover() {
        // loadCover runs from both onCreateView and onResume, and this guard keeps those calls
        // from starting a second request.
        if (coverLoading || coverLoaded) return
        val coverUrl = mediaItem?.getCoverUrl()
        // A null or empty URL returns without touching the flags, so a later call can still load
        // once mediaItem provides one.
        if (coverUrl != null && !coverUrl.isEmpty()) {
            // Set before the request starts, so a call from onResume while this load is pending
            // returns early.
            coverLoading = true
            SSZMediaImageLoader.newRequest(this.context)
                .load(coverUrl)
                .config(Bitmap.Config.RGB_565)
                .priority(
                    SSZMediaImageLoader.Priority.HIGH
                )
                .into(
                    binding.coverImage,
                    object : ImageLoadListener {
                        override fun onSuccess() {
                            setCoverLoaded(this@SSZMediaFlowPlayerFragment, true)
                            setCoverLoading(this@SSZMediaFlowPlayerFragment, false)
                        }

                        override fun onError() {
                            // Only loading is cleared and coverLoaded stays false, so the next
                            // onResume tries again.
                            setCoverLoading(this@SSZMediaFlowPlayerFragment, false)
                        }
                    }
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Posted rather than applied now, so sizing runs after the pending layout pass, once the
        // views may have real dimensions.
        binding.coverImage.scheduleAspectRatio()
        binding.playerContainer.scheduleAspectRatio()

        loadCover()

        // Runs before the root is returned, so subclasses fill the extra container before the view
        // is attached.
        onExtraContainerReady(binding.loadingContainer)

        return binding.root
    }

    override fun onShow() {
    }

    override fun onHide() {

    }

    override fun onRelease() {

    }

    override fun onResume() {
        super.onResume()
        loadCover()
    }

    override fun getVideoContainer(): FrameLayout {
        return binding.playerContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the observer which position this fragment holds once its view exists.
        observer?.onFragmentSelected(position, this)

    }

    /**
     * Empty by default and meant for subclasses to override.
     */
    open fun onExtraContainerReady(flExtraContainer: FrameLayout) {
    }

    fun View.scheduleAspectRatio() {
        // The posted block reads the view's size when it runs, not when it is scheduled.
        post { applyAspectRatio(this, this@SSZMediaFlowPlayerFragment) }
    }

}
