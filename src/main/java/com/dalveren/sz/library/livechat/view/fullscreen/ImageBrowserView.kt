/*
 * Builds the full-screen pager view: it inflates a layout holding a GImageBrowserView, a close
 * button and a PageIndicatorView, then gives the browser an inner adapter that serves the media
 * list passed to the constructor. The adapter binds images through ImageBinder and binds videos
 * into VideoViewerView instances that it tags "video_view"; getVideoView later finds the player by
 * that tag to release it or save its state. Page show and hide callbacks keep the indicator dots
 * and the close button in step with the visible page. Instance state is packed into a Bundle with
 * the selected position, the superclass state and the video state, and the video part is held
 * until the next video bind applies it.
 */
package com.dalveren.sz.library.livechat.view.fullscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.ixtefen.android.uikit.image.browser.GImageBrowserView
import com.dalveren.sz.library.livechat.LiveChatIds
import com.dalveren.sz.library.livechat.LiveChatLayouts
import com.dalveren.sz.library.livechat.utils.ActivityUtils
import com.dalveren.sz.library.livechat.view.fullscreen.callback.FullScreenCallback
import com.dalveren.sz.library.livechat.view.fullscreen.data.MediaData
import com.dalveren.sz.library.livechat.view.fullscreen.util.ImageBinder

class ImageBrowserView : FrameLayout {
    private var mediaList: List<MediaData>? = null
    private var selectedIndex = 0
    private var imageBrowser: GImageBrowserView? = null
    private var closeButton: ImageButton? = null
    private var pageIndicator: PageIndicatorView? = null
    /**
     * Set only when the starting item is a video; the next bindVideoView call reads it to start
     * playback at the item's saved time and then clears it, so only the first bound video takes
     * that path.
     */
    private var autoPlayPending: Boolean = false
    /**
     * Holds video state restored from a Bundle; the next bindVideoView applies it and clears it.
     */
    private var savedVideoState: Parcelable? = null

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    }

    /**
     * Stores the list and the start index before initViews, which reads both.
     */
    constructor(context: Context, index: Int, mediaList: List<MediaData>) : this(context) {
        this.mediaList = mediaList
        this.selectedIndex = index
        initViews()
    }

    fun initViews() {
        inflate(context, LiveChatLayouts.viewImageBrowser, this)
        imageBrowser = this.findViewById(LiveChatIds.imageBrowser)
        closeButton = this.findViewById(LiveChatIds.closeButton)
        pageIndicator = this.findViewById(LiveChatIds.pageIndicator)

        // Finishes the hosting activity with the same result as a back press in
        // ImageBrowserActivity.
        closeButton?.setOnClickListener {
            val activity = it?.let { view -> ActivityUtils.findActivity(view) }
            activity?.setResult(Activity.RESULT_OK, buildResultIntent())
            activity?.finish()
        }
        imageBrowser?.setBackgroundColor(Color.BLACK)
        imageBrowser?.setAdapter(ImageBrowserAdapter())
        imageBrowser?.refresh()
        imageBrowser?.setSelectedIndex(selectedIndex)

        val totalNumber = mediaList?.size ?: 0
        pageIndicator?.setIndicators(totalNumber)
        pageIndicator?.setActiveIndex(selectedIndex, true)
        // The indicator is hidden when there are zero or one items.
        pageIndicator?.visibility = if (totalNumber > 1) View.VISIBLE else View.GONE

        // Example: with 3 items and index 2 pointing at a video, autoplay is armed; an index
        // outside 0..2 fails the range check before get() is reached.
        if (totalNumber > 0 && selectedIndex in 0 until totalNumber && mediaList?.get(selectedIndex)?.isVideo == true) {
            autoPlayPending = true
        }
    }

    fun getVideoView(): VideoViewerView? {
        // Searches only the browser's first child, and returns null if the browser or that child
        // is absent or no view tagged "video_view" is found under it.
        val root = imageBrowser?.getChildAt(0) as android.view.ViewGroup? ?: return null
        return root.findViewWithTag<View>("video_view") as VideoViewerView?
    }

    fun releaseVideo() {
        getVideoView()?.release()
    }

    /**
     * Reports the browser's selected index under "index"; the playback extras are added only when
     * a tagged video view is found.
     */
    fun buildResultIntent(): Intent {
        val intent = Intent()
        intent.putExtra("index", imageBrowser?.selectedIndex)
        val videoView = getVideoView()
        if (videoView != null) {
            intent.putExtra("isPlaying", false)
            intent.putExtra("curTime", 0)
            intent.putExtra("isMuted", false)
        }
        return intent
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            val super_savedState = state.getParcelable<Parcelable>("super")
            imageBrowser?.setSelectedIndex(state.getInt("pos"))
            // Kept until a video is bound, because bindVideoView is where it gets applied to the
            // player.
            savedVideoState = state.getParcelable<Parcelable>("video")
            super.onRestoreInstanceState(super_savedState)
            return
        }
        super.onRestoreInstanceState(state)
    }

    /**
     * Wraps the superclass state so onRestoreInstanceState can unwrap it from "super"; the keys
     * "pos", "super" and "video" must match the ones read there.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        imageBrowser?.selectedIndex?.let { bundle.putInt("pos", it) }
        bundle.putParcelable("super", super.onSaveInstanceState())
        val videoView = getVideoView()
        if (videoView != null) {
            bundle.putParcelable("video", videoView.onSaveInstanceState())
        }
        return bundle
    }

    inner class ImageBrowserAdapter : FullScreenMediaAdapter() {
        override fun loadMediaList(): List<MediaData>? {
            return this@ImageBrowserView.mediaList
        }

        override fun bindImageView(imageView: com.ixtefen.android.uikit.image.touch.TouchImageView?, url: String?, position: Int) {
            imageView?.let { ImageBinder.bindImage(context, it, url, false) }
        }

        override fun getOverlayView(context: Context?, position: Int): View? {
            return null
        }

        override fun bindVideoView(videoView: VideoViewerView?, data: MediaData?, position: Int) {
            // This tag is what getVideoView searches for.
            videoView?.tag = "video_view"

            // The close button follows the video's UI visibility while that page is shown.
            videoView?.setTopBarStatusListener(object : FullScreenCallback {
                override fun onStateChanged(isUiVisible: Boolean) {
                    closeButton?.visibility = if (isUiVisible) View.VISIBLE else View.GONE
                }
            })

            if (autoPlayPending) {
                // currentTime is in seconds and is scaled to milliseconds, so 12.5 becomes 12500;
                // a null item or time starts at 0, and a null URL becomes an empty string.
                videoView?.setUrlAndPlay(data?.url.orEmpty(), true, ((data?.currentTime ?: 0.0) * 1000).toInt())
            } else {
                videoView?.setUrlAndPlay(data?.url.orEmpty(), false)
            }
            val savedState = savedVideoState
            if (savedState != null) {
                videoView?.onRestoreInstanceState(savedState)
            }
            // Both one-shot values are cleared after the first video bind, whether or not they
            // were used.
            savedVideoState = null
            autoPlayPending = false
        }

        override fun onViewDestroy(view: View?, videoView: View?, position: Int) {
            super.onViewDestroy(view, videoView, position)
            // Clears the tag only for image pages; a null list or item gives null rather than
            // false, so nothing is cleared in that case.
            if (mediaList?.get(position)?.isVideo == false) view?.tag = ""
        }

        override fun onViewHide(view: View?, videoView: View?, position: Int) {
            super.onViewHide(view, videoView, position)
            // A page that is leaving dims its dot and brings back the close button, which the
            // video callback may have hidden.
            pageIndicator?.setActiveIndex(position, false)
            closeButton?.visibility = View.VISIBLE
        }

        override fun onViewShow(view: View?, videoView: View?, position: Int) {
            pageIndicator?.setActiveIndex(position, true)
        }
    }

}
