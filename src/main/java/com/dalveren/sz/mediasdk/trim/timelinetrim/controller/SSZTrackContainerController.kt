/*
 * Keeps one horizontal strip view per timeline segment inside the track container, placed by
 * translationX and filled with thumbnail image views. It reacts to SSZMessageChannel messages.
 * Timeline-change events add, update or remove strips, and segments outside
 * timelineViewModel.visibleRange wait in pendingAction until they overlap it. Bitmap messages fill
 * thumbnails, selection messages swap highlight colours, and a decor view release realigns the
 * strips and seeks playback. During edge clips, dealt and currentClipLeft carry the width change
 * from one event to the next until checkViewRange resets them, and onBind must run, with the
 * injected fields set, before any message arrives.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.controller

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.trim.timelinetrim.SSZDeviceParams
import com.dalveren.sz.mediasdk.trim.timelinetrim.decorview.SSZDecorViewManager
import com.dalveren.sz.mediasdk.trim.timelinetrim.editor.SSZEditorGovernor
import com.dalveren.sz.mediasdk.trim.timelinetrim.layout.SSZTrimFrameLayout
import com.dalveren.sz.mediasdk.trim.timelinetrim.message.SSZMessage
import com.dalveren.sz.mediasdk.trim.timelinetrim.message.SSZMessageChannel
import com.dalveren.sz.mediasdk.trim.timelinetrim.message.SSZTimeLineMessageHelper
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.ActionType
import com.dalveren.sz.mediasdk.trim.timelinetrim.reflection.SSZInject
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data.SSZSegment
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data.SSZTimelineViewModel
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.utils.SSZTimelineUtils
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.widget.SSZSegmentTouchListener
import com.dalveren.sz.mediasdk.trim.timelinetrim.utils.SSZKtUtils.ifNullAndElse
import kotlin.math.abs

class SSZTrackContainerController : SSZViewController(){

    companion object {
        /**
         * Vertical padding, in dp, added above and below each strip's thumbnails.
         */
        private const val SEGMENT_VIEW_PADDING_DP = 3
    }

    internal lateinit var trackContainer: SSZTrimFrameLayout

    @SSZInject
    lateinit var timelineViewModel: SSZTimelineViewModel

    private var decorViewManager: SSZDecorViewManager? = null

    @SSZInject
    lateinit var editorGovernor: SSZEditorGovernor

    private var segmentTouchListener: SSZSegmentTouchListener? = null

    private var actionType: ActionType? = null

    /**
     * Live strip view per segment id; a segment missing here has no view, either because it was
     * deleted or because it is waiting in pendingAction.
     */
    internal val segmentViewMap = LinkedHashMap<Long, View>()

    /**
     * Deferred actions per segment id, replayed in insertion order; a later event for the same id
     * replaces the stored action but keeps its position.
     */
    private val pendingAction = LinkedHashMap<Long, ActionType>()

    /**
     * Pixel sum of width changes from ModifyLeft/ModifyRight clips since the last checkViewRange;
     * trimming 50 and then 20 from one strip leaves -70.
     */
    private var dealt = 0
    /**
     * The segment's left position at the latest width-changing clip, or -1 while no clip is in
     * progress.
     */
    private var currentClipLeft = -1
    /**
     * Thumbnail views per segment id, keyed by index from 0 up to the asset's bitmap count, so
     * updateBitmap can find each slot.
     */
    private val imageViewMap = mutableMapOf<Long, HashMap<Int, ImageView>>()

    /**
     * The container is looked up first because the decor view manager is built from its context,
     * and listeners are registered last so no message reaches an unset field.
     */
    override fun onBind() {
        trackContainer = findViewById(ViewIds.track_container)
        segmentTouchListener = SSZSegmentTouchListener(activity)
        decorViewManager = SSZDecorViewManager(editorGovernor, timelineViewModel, trackContainer.context)
        initListeners()

    }

    private fun addSegmentView(segment: SSZSegment) {
        val linearLayout = LinearLayout(activity)
        linearLayout.tag = segment.id
        linearLayout.orientation = LinearLayout.HORIZONTAL

        val padding = DisplayUtils.dpToPx(activity, SEGMENT_VIEW_PADDING_DP)
        // Negative start padding shifts the thumbnails left by clipStart, so the clipped head
        // falls outside the strip; a clipStart of 40 gives padding -40.
        val padding_start = -segment.clipStart
        val padding_end = 0
        linearLayout.setPadding(padding_start, padding, padding_end, padding)
        segmentViewMap[segment.id] = linearLayout

        // The strip is as wide as the segment, and -1 is MATCH_PARENT, so it fills the container's
        // height.
        trackContainer.addView(linearLayout, segment.width, -1)

        // Add bitmap views
        val map = HashMap<Int, ImageView>()

        // A null count adds no thumbnails, but the empty strip is still added and bound.
        val bitmapCounts = timelineViewModel.getBitmapCountsOfAsset(segment.id) ?: 0

        for (i in 0 until bitmapCounts) {
            val imageView = ImageView(activity)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            linearLayout.addView(imageView)
            imageView.setBackgroundColor(Color.BLACK)
            // The layout params are present because addView above assigned defaults, and each
            // thumbnail gets a fixed size in dp.
            imageView.layoutParams?.apply {
                width = DisplayUtils.dpToPx(activity, 34)
                height = DisplayUtils.dpToPx(activity, 60)
            }
            map[i] = imageView
        }
        imageViewMap[segment.id] = map
        bindSegmentView(linearLayout, segment)
    }

    /**
     * Stores a clone, so a later clip compares against the values at bind time and not against a
     * model object changed since. The half-screen offset puts left 100 at 640 on a 1080-wide
     * screen.
     */
    private fun bindSegmentView(view: View, data: SSZSegment) {
        view.setTag(ViewIds.segment_tag, data.clone())
        view.setOnTouchListener(segmentTouchListener)
        view.translationX = data.left + SSZDeviceParams.SCREEN_WIDTH * 0.5F // offset by half the screen width
    }

    private fun bindSegmentViewAfterClip(view: View, data: SSZSegment,actionType: ActionType) {
        val oldseg = view.getTag(ViewIds.segment_tag) as SSZSegment
        view.setTag(ViewIds.segment_tag, data.clone())
        view.setOnTouchListener(segmentTouchListener)
        // Only a width change from an edge clip adds to dealt and moves currentClipLeft.
        if (data.width != oldseg.width && (actionType == ActionType.ModifyLeft || actionType == ActionType.ModifyRight)
        ) {
            dealt += (data.width - oldseg.width)
            currentClipLeft = data.left
        }
        // A right clip keeps the left edge at its usual spot. A left clip moves the strip back by
        // dealt, so trimming 50 from 300 (dealt -50) shifts it 50 right and the right edge stays
        // where it was.
        if (actionType == ActionType.ModifyRight) {
            view.translationX = data.left + SSZDeviceParams.SCREEN_WIDTH * 0.5F
        } else if (actionType == ActionType.ModifyLeft && data.left <= currentClipLeft) {
            view.translationX = (data.left + SSZDeviceParams.SCREEN_WIDTH * 0.5F - dealt)
        }
        updatePaddingLeft(view,data)
        // Reports the clip with action 0 for a left edge and 1 otherwise; clear is true only while
        // the decor view has not moved.
        if (oldseg.width != data.width) {
            val action = if (actionType == ActionType.ModifyLeft) 0 else 1
            val isDecorViewMoved = timelineViewModel.isDecorViewMoved().value ?: false
            val clear = !isDecorViewMoved
            timelineViewModel.clipAssetIdLiveData.value =Triple(data.id,action,clear)
        }
    }

    /**
     * After an edge release, walks the segments by left position. On a left edge, the segment at 0
     * returns to the half-screen offset and each following strip is butted against the previous
     * one's end. Every strip's padding is then refreshed, the clip is reported with clear true,
     * playback seeks to the edge, and the clip state is reset.
     */
    internal fun checkViewRange(clipId: Long, isLeftEdge: Boolean) {
        var unit: Float = 0F
        timelineViewModel.getSegments().sortedBy {
            it.left
        }.forEach { segment ->
            segmentViewMap[segment.id]?.let {
                if (isLeftEdge) {
                    if (segment.left == 0) {
                        it.translationX = segment.left + SSZDeviceParams.SCREEN_WIDTH * 0.5F // offset by half the screen width
                    } else {
                        if (it.translationX != unit) {
                            it.translationX = unit
                        }
                    }
                    // The running end position feeds the next strip: at 540 with width 300, the
                    // next one starts at 840.
                    unit = it.translationX + it.width
                }
               updatePaddingLeft(it,segment)
            }
        }
        decorViewManager?.handleSelectAfterCheckViewRange(trackContainer)
        val action = if (isLeftEdge) 0 else 1
        timelineViewModel.clipAssetIdLiveData.value = Triple(clipId,action,true)
        seekToSegmentEdge(clipId, isLeftEdge)
        dealt = 0
        currentClipLeft = -1
    }

    /**
     * Drops entries whose segment no longer exists, applies those now overlapping the visible
     * range, and leaves the rest queued.
     */
    private fun handlePendingActions() {
        val subRange = timelineViewModel.visibleRange
        val iterator = pendingAction.iterator()
        while (iterator.hasNext()) {
            val (segmentId, actionType) = iterator.next()
            val segment: SSZSegment? = timelineViewModel.getSegment(segmentId)
            if (segment == null) {
                iterator.remove()
                continue
            }
            if (subRange.overlap(segment.left, segment.right)) {
                when (actionType) {
                    ActionType.Add -> {
                        addSegmentView(segment)
                    }
                    ActionType.Modify -> {
                        updateSegmentView(segment)
                    }
                    ActionType.ModifyLeft, ActionType.ModifyRight -> {
                        updateSegmentViewAfterClip(segment,actionType)
                    }
                    else -> {
                    }
                }
                iterator.remove()
            }
        }
    }

    private fun initListeners() {
        addToAutoDisposes(SSZMessageChannel.subscribe { msg ->
            when (msg.what) {
                // timeline changed
                0 -> {
                    timelineChanged(msg)
                }
                // decor view action up
                6 -> SSZTimeLineMessageHelper.unpackDecorViewActionUpMsg(msg) { clipId, isLeftEdge ->
                    trackContainer.postDelayed({
                        checkViewRange(clipId, isLeftEdge)
                    }, 10)
                }
                // segment selected
                4 -> {
                    SSZTimeLineMessageHelper.unpackSegmentSelectedMsg(msg){
                        // Reselecting the same id does nothing; the initial -1 means there is no
                        // previous strip to clear.
                        if (lastSelectViewId == it) return@unpackSegmentSelectedMsg
                        segmentViewMap[lastSelectViewId]?.setBackgroundColor(Color.TRANSPARENT)
                        segmentViewMap[it]?.setBackgroundColor(Color.WHITE)
                        lastSelectViewId = it
                    }
                }
                // bitmap update
                8 -> SSZTimeLineMessageHelper.unpackUpdateBitmapMsg(msg){ pair ->
                    updateBitmap(pair)
                }
            }
        })
    }

    internal var lastSelectViewId: Long = -1
    private fun removeSegmentView(segmentId: Long) {
        segmentViewMap.remove(segmentId)?.let {
            trackContainer.removeView(it)
        }
    }

    /**
     * Seeks one unit inside the segment's edge and looks up neighbours by id minus and plus one.
     * For left 1000 with the left neighbour ending at 1005, the time 1001 becomes 1006; for right
     * 2000 with the right neighbour starting at 1995, 1999 becomes 1994.
     */
    private fun seekToSegmentEdge(segmentId: Long, isLeftEdge: Boolean) {
        timelineViewModel.getSegment(segmentId)?.let {
            var time = if (isLeftEdge) it.left + 1 else it.right - 1
            timelineViewModel.getSegment(it.id - 1)?.let { leftSegment ->
                if (isLeftEdge && time <= leftSegment.right) {
                    time += abs(leftSegment.right - it.left)
                }
            }
            timelineViewModel.getSegment(it.id + 1)?.let { rightSegment ->
                if (!isLeftEdge && time >= rightSegment.left) {
                    time -= abs(rightSegment.left - it.right)
                }
            }
            SSZMessageChannel.sendMessage(SSZTimeLineMessageHelper.packTimelineSeekToMsg(time))
        }
    }

    /**
     * Applies each event from the editor data: Add and Modify events outside the visible range are
     * queued and their views removed, events inside it are applied at once, and Delete removes
     * both.
     */
    private fun timelineChanged(msg: SSZMessage) {
        SSZTimeLineMessageHelper.unpackTimelineChangedMessage(msg){editorData->
            val subRange = timelineViewModel.visibleRange
            for (event in editorData.events) {
                // Delete is applied by id even when the model has already dropped the segment;
                // any other event whose id has no segment in the model is skipped.
                if (event.actionType == ActionType.Delete) {
                    removeSegmentView(event.id)
                    pendingAction.remove(event.id)
                    continue
                }
                val segment = timelineViewModel.getSegment(event.id) ?: continue
                when (event.actionType) {
                    ActionType.Add -> {
                        if (!subRange.overlap(segment.left, segment.right)) {
                            pendingAction[segment.id] = event.actionType
                            removeSegmentView(event.id)
                        } else {
                            pendingAction.remove(segment.id)
                            addSegmentView(segment)
                        }
                    }
                    ActionType.Modify, ActionType.ModifyLeft, ActionType.ModifyRight -> {
                        // Keeps the latest modify kind for handleSelect, then clears it once the
                        // batch is done.
                        actionType = event.actionType
                        if (!subRange.overlap(segment.left, segment.right)) {
                            pendingAction[segment.id] = event.actionType
                            removeSegmentView(event.id)
                        } else {
                            pendingAction.remove(event.id)
                            // A visible plain Modify also takes the clip path, which sets width
                            // and padding but leaves translationX unchanged.
                            updateSegmentViewAfterClip(segment,event.actionType)
                        }
                    }
                    else -> {

                    }
                }
            }
            // Replaying after the batch lets segments queued earlier get their views once they
            // fall inside the range.
            handlePendingActions()
            decorViewManager?.handleSelect(editorData.currentSelectedId, trackContainer, dealt, actionType)
            actionType = null
        }
    }

    /**
     * Builds the strip if it has none; otherwise resizes it and rebinds it, which also resets its
     * translation.
     */
    private fun updateSegmentView(segment: SSZSegment) {
        segmentViewMap[segment.id].ifNullAndElse({
            addSegmentView(segment)
        }, {
            it.layoutParams?.apply {
                if (width != segment.width) {
                    width = segment.width
                    // Assigning the params back asks the view to lay out again at the new width.
                    it.layoutParams = this
                }
            }
            bindSegmentView(it, segment)
        })
    }

    /**
     * Same as updateSegmentView, but rebinds through the clip path so dealt and the left-clip
     * shift apply.
     */
    private fun updateSegmentViewAfterClip(segment: SSZSegment,actionType: ActionType) {
        segmentViewMap[segment.id].ifNullAndElse({
            addSegmentView(segment)
        }, { previousView->
            previousView.layoutParams?.apply {
                if (width != segment.width) {
                    width = segment.width
                    previousView.layoutParams = this
                }
            }
            bindSegmentViewAfterClip(previousView, segment,actionType)
        })
    }

    /**
     * Uses the bitmap for (segment id, index) at most once: it is set on the matching slot if
     * present, and then removed from the view model either way.
     */
    internal fun updateBitmap(data:Pair<Long, Int>) {
        timelineViewModel.getBitmap(data.first, data.second)?.let {
            imageViewMap[data.first]?.get(data.second)?.setImageBitmap(it)
            timelineViewModel.removeBitmap(data.first, data.second)
        }
    }

    /**
     * Converts the asset's clipStart time to pixels at the current scale and uses its negative as
     * the start padding. Nothing happens if the asset is missing or the padding is already equal.
     */
    private fun updatePaddingLeft(view: View,segment: SSZSegment){
        editorGovernor.getAsset(segment.id)?.apply {
            val paddingLeft = -SSZTimelineUtils.time2Width(clipStart, timelineViewModel.scale)
            if (view.paddingLeft != paddingLeft) {
                view.setPadding(paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            }
        }
    }
}
