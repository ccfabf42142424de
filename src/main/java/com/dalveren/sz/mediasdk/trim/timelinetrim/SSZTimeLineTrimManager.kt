/*
 * Runs the trim page's timeline: the clips of the edit are laid out as strips of thumbnails (one
 * thumbnail width per second) in the track container of a horizontal scroller, with the total and
 * selected durations shown above. The strips and texts are kept by SSZTrackContainerController and
 * SSZTimeShowController, fed through the message channel. Scrolling reports the time under the
 * middle of the screen to the timeline callback, touches go to the touch callback, and an asset
 * trimmed by dragging an edge of the selection frame is reported with its index to the asset
 * callback once the edge is let go, and playback then goes to the clipped edge.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixtefen.android.appkit.thread.ThreadManager
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.trim.listener.TimelineTouchCallback
import com.dalveren.sz.mediasdk.trim.listener.TrimAssetCallback
import com.dalveren.sz.mediasdk.trim.listener.TrimTimelineCallback
import com.dalveren.sz.mediasdk.trim.timelinetrim.controller.SSZTimeShowController
import com.dalveren.sz.mediasdk.trim.timelinetrim.controller.SSZTrackContainerController
import com.dalveren.sz.mediasdk.trim.timelinetrim.controller.SSZViewController
import com.dalveren.sz.mediasdk.trim.timelinetrim.editor.SSZEditorData
import com.dalveren.sz.mediasdk.trim.timelinetrim.editor.SSZEditorGovernor
import com.dalveren.sz.mediasdk.trim.timelinetrim.message.SSZMessageChannel
import com.dalveren.sz.mediasdk.trim.timelinetrim.message.SSZTimeLineMessageHelper
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.ActionEvent
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.ActionType
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset.SSZAsset
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.config.SSZConfig
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data.SSZTimelineViewModel
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.utils.SSZTimelineUtils
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.widget.SSZHorizontalScrollView
import com.dalveren.sz.sspeditor.SSPEditorClip
import com.dalveren.sz.sspeditor.SSPEditorTimeline
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailListener
import com.dalveren.sz.sspplayer.thumbnail.ThumbnailManager
import com.dalveren.sz.sspplayer.thumbnail.config.ThumbnailConfigBuilder
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.ceil

class SSZTimeLineTrimManager(
    private val activity: FragmentActivity,
    private val timelineCallback: TrimTimelineCallback,
    private val assetCallback: TrimAssetCallback,
    private val touchCallback: TimelineTouchCallback
) {
    companion object {
        /** Width of one thumbnail, which stands for one second of the timeline. */
        private const val THUMB_WIDTH_DP = 34
        private const val THUMB_HEIGHT_DP = 60
    }

    val timelineViewModel: SSZTimelineViewModel =
        ViewModelProvider(activity).get(SSZTimelineViewModel::class.java)

    private var assets: List<SSZAsset> = emptyList()
    private val controllers = ArrayList<SSZViewController>()
    private val subscriptions = CompositeDisposable()
    private var scrollView: SSZHorizontalScrollView? = null
    private var userTouching = false

    /**
     * Lays the assets out under rootView, which must hold the track container, both time texts and
     * the thumbnail scroller; a second call replaces the previous layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setUp(rootView: View, assets: List<SSZAsset>) {
        release()
        // Strips of an earlier layout go; the track controller adds the new ones.
        rootView.findViewById<ViewGroup>(ViewIds.track_container)?.removeAllViews()
        SSZDeviceParams.init(activity.application)
        this.assets = assets
        val governor = SSZEditorGovernor(assets)
        val scale = SSZConfig.INSTANCE.dip2pix(THUMB_WIDTH_DP).toFloat()
        timelineViewModel.scale = scale
        val segments = SSZTimelineUtils.buildSegments(assets, scale)
        assets.forEach { asset ->
            // The strip also holds the clipped head, so it gets thumbnails for the whole source.
            val fullWidth = SSZTimelineUtils.time2Width(asset.getFixDuration(), scale)
            timelineViewModel.setBitmapCountsOfAsset(asset.id, ceil(fullWidth / scale.toDouble()).toInt())
        }
        val left = segments.lastOrNull()?.right ?: 0
        timelineViewModel.setSegments(segments)

        controllers.add(SSZTrackContainerController())
        controllers.add(SSZTimeShowController())
        controllers.forEach {
            it.inject(governor, timelineViewModel)
            it.create(rootView)
            it.bind()
        }
        // Room for the first strip's half-screen offset and for scrolling the last one to the middle.
        rootView.findViewById<View>(ViewIds.track_container)?.minimumWidth = left + SSZDeviceParams.SCREEN_WIDTH

        scrollView = rootView.findViewById<SSZHorizontalScrollView>(ViewIds.thumbnail_scroll_view)?.apply {
            setOnScrollChangeListener { _, scrollX, _, _, _ ->
                timelineCallback.onTimelineScroll(scrollX / scale.toDouble(), userTouching, false, false, false)
            }
            setOnTouchListener { _, event ->
                touchCallback.onTimelineTouch(event)
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> userTouching = true
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        userTouching = false
                        timelineCallback.onTimelineScroll(scrollX / scale.toDouble(), true, true, false, false)
                    }
                }
                false
            }
        }

        SSZMessageChannel.sendMessage(
            SSZTimeLineMessageHelper.packTimelineChangedMessage(
                SSZEditorData(assets.map { ActionEvent(it.id, ActionType.Add) }, -1L)
            )
        )

        // A tapped strip gets the selection frame, whose edges trim it.
        subscriptions.add(SSZMessageChannel.subscribe(SSZTimeLineMessageHelper.SEGMENT_SELECTED) { msg ->
            SSZTimeLineMessageHelper.unpackSegmentSelectedMsg(msg) { id ->
                SSZMessageChannel.sendMessage(
                    SSZTimeLineMessageHelper.packTimelineChangedMessage(SSZEditorData(emptyList(), id))
                )
            }
        })
        // After a trim the timeline and the player go to the clipped edge.
        subscriptions.add(SSZMessageChannel.subscribe(SSZTimeLineMessageHelper.TIMELINE_SEEK_TO) { msg ->
            SSZTimeLineMessageHelper.unpackTimelineSeekToMsg(msg) { position ->
                scrollView?.scrollTo(position, 0)
                timelineCallback.onTimelineScroll(position / scale.toDouble(), true, true, false, false)
            }
        })
        subscriptions.add(SSZMessageChannel.subscribe(SSZTimeLineMessageHelper.DECOR_VIEW_ACTION_UP) { msg ->
            SSZTimeLineMessageHelper.unpackDecorViewActionUpMsg(msg) { id, isLeftEdge ->
                val index = assets.indexOfFirst { it.id == id }
                if (index >= 0) {
                    assetCallback.onAssetTrimmed(assets[index], index, isLeftEdge, false, false)
                }
            }
        })
    }

    /** Keeps the playing time under the middle of the screen while the user is not scrolling. */
    fun scrollToTime(timeSecond: Double) {
        if (userTouching) {
            return
        }
        scrollView?.scrollTo(SSZTimelineUtils.time2Width(timeSecond, timelineViewModel.scale), 0)
    }

    fun isUserScrolling(): Boolean = userTouching

    /**
     * Requests each clip's thumbnails, one per second of its source, and hands each to its strip
     * as it arrives. The timeline's clips and the assets are in the same order.
     */
    fun loadThumbnails(timeline: SSPEditorTimeline) {
        val clips = timeline.allClips
        val width = SSZConfig.INSTANCE.dip2pix(THUMB_WIDTH_DP)
        val height = SSZConfig.INSTANCE.dip2pix(THUMB_HEIGHT_DP)
        clips.forEachIndexed { clipIndex, clip ->
            val asset = assets.getOrNull(clipIndex) ?: return@forEachIndexed
            val count = timelineViewModel.getBitmapCountsOfAsset(asset.id) ?: return@forEachIndexed
            val start = clip.displayRange.start - asset.clipStart
            val times = DoubleArray(count) { start + it + 0.5 }
            val config = ThumbnailConfigBuilder()
                .setTimeline(timeline)
                .setTimestamps(times)
                .setClipIndex(clipIndex)
                .setWidth(width)
                .setHeight(height)
                .setUseCache(true)
                .build()
            ThumbnailManager.requestThumbnails(config, object : ThumbnailListener {
                override fun onThumbSuccess(timeMs: Long, index: Int, clip: SSPEditorClip?, bitmap: Bitmap) {
                    ThreadManager.getInstance().post {
                        timelineViewModel.putBitmap(asset.id, index, bitmap)
                        SSZMessageChannel.sendMessage(SSZTimeLineMessageHelper.packUpdateBitmapMsg(asset.id, index))
                    }
                }

                override fun onThumbFinish() {
                    // Each thumbnail was shown as it arrived; the end needs no work of its own.
                }
            })
        }
    }

    fun release() {
        subscriptions.clear()
        controllers.forEach { it.unbind() }
        controllers.clear()
        scrollView?.setOnScrollChangeListener(null)
        scrollView?.setOnTouchListener(null)
        scrollView = null
    }
}
