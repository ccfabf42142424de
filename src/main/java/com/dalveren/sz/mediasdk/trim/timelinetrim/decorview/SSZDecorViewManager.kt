/*
 * Draws the selection frame (decor view) of the timeline: a white outline laid over the strip of
 * the selected segment inside the track container. It follows the strip when the selection
 * changes, when a clip resizes or shifts the strip, and after the strips are realigned. Dragging
 * one of its edges trims the selected asset on that side (each move relays the timeline out and
 * reports the clip as a timeline change; letting go sends the decor-view release message).
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.decorview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.trim.timelinetrim.SSZDeviceParams
import com.dalveren.sz.mediasdk.trim.timelinetrim.editor.SSZEditorData
import com.dalveren.sz.mediasdk.trim.timelinetrim.editor.SSZEditorGovernor
import com.dalveren.sz.mediasdk.trim.timelinetrim.message.SSZMessageChannel
import com.dalveren.sz.mediasdk.trim.timelinetrim.message.SSZTimeLineMessageHelper
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.ActionEvent
import com.dalveren.sz.mediasdk.trim.timelinetrim.layout.SSZTrimFrameLayout
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.ActionType
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data.SSZTimelineViewModel
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.utils.SSZTimelineUtils
import kotlin.math.max
import kotlin.math.min

class SSZDecorViewManager(
    private val editorGovernor: SSZEditorGovernor,
    private val timelineViewModel: SSZTimelineViewModel,
    context: Context
) {
    private val decorView = View(context).apply {
        background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setStroke(DisplayUtils.dpToPx(context, 2), Color.WHITE)
        }
        visibility = View.GONE
    }

    private var selectedId = -1L
    private val edgeWidth = DisplayUtils.dpToPx(context, 24)

    /** The edge being dragged: true left, false right, null none. */
    private var dragLeftEdge: Boolean? = null
    private var lastRawX = 0f

    init {
        decorView.setOnTouchListener { _, event -> onDecorTouch(event) }
    }

    /**
     * Frames the strip of currentSelectedId (-1 or an id without asset hides the frame). A strip
     * not laid out yet is framed where it will go: after a left clip it sits dealt pixels back.
     */
    fun handleSelect(currentSelectedId: Long, trackContainer: SSZTrimFrameLayout, dealt: Int, actionType: ActionType?) {
        selectedId = currentSelectedId
        val segment = timelineViewModel.getSegment(currentSelectedId)
        if (segment == null || editorGovernor.getAsset(currentSelectedId) == null) {
            decorView.visibility = View.GONE
            return
        }
        attach(trackContainer)
        val strip = findStrip(trackContainer, currentSelectedId)
        val x = strip?.translationX
            ?: (segment.left + SSZDeviceParams.SCREEN_WIDTH * 0.5F - if (actionType == ActionType.ModifyLeft) dealt else 0)
        place(x, segment.width)
    }

    /** After the strips were realigned on an edge release the frame follows its strip again. */
    fun handleSelectAfterCheckViewRange(trackContainer: SSZTrimFrameLayout) {
        timelineViewModel.isDecorViewMoved().value = false
        val strip = findStrip(trackContainer, selectedId) ?: return
        val segment = timelineViewModel.getSegment(selectedId) ?: return
        attach(trackContainer)
        place(strip.translationX, segment.width)
    }

    private fun attach(trackContainer: SSZTrimFrameLayout) {
        if (decorView.parent !== trackContainer) {
            (decorView.parent as? ViewGroup)?.removeView(decorView)
            trackContainer.addView(decorView, 0, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            decorView.bringToFront()
        }
    }

    private fun place(x: Float, width: Int) {
        decorView.translationX = x
        decorView.layoutParams?.let {
            if (it.width != width) {
                it.width = width
                decorView.layoutParams = it
            }
        }
        decorView.visibility = View.VISIBLE
    }

    private fun findStrip(trackContainer: SSZTrimFrameLayout, id: Long): View? {
        for (i in 0 until trackContainer.childCount) {
            val child = trackContainer.getChildAt(i)
            if (child !== decorView && child.tag == id) {
                return child
            }
        }
        return null
    }

    private fun onDecorTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragLeftEdge = when {
                    event.x <= edgeWidth -> true
                    event.x >= decorView.width - edgeWidth -> false
                    else -> null
                }
                if (dragLeftEdge == null) {
                    // Touches away from the edges go on to the strip underneath.
                    return false
                }
                lastRawX = event.rawX
                decorView.parent?.requestDisallowInterceptTouchEvent(true)
                timelineViewModel.isDecorViewMoved().value = true
            }
            MotionEvent.ACTION_MOVE -> {
                val leftEdge = dragLeftEdge ?: return false
                if (trim(leftEdge, (event.rawX - lastRawX) / timelineViewModel.scale.toDouble())) {
                    lastRawX = event.rawX
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val leftEdge = dragLeftEdge ?: return false
                dragLeftEdge = null
                SSZMessageChannel.sendMessage(SSZTimeLineMessageHelper.packDecorViewActionUpMsg(selectedId, leftEdge))
            }
        }
        return true
    }

    /**
     * Moves one edge of the selected asset by dt seconds of its source: the asset keeps at least
     * MIN_DURATION and stays within its file. Returns false when nothing changed.
     */
    private fun trim(leftEdge: Boolean, dt: Double): Boolean {
        val asset = editorGovernor.getAsset(selectedId) ?: return false
        val duration = asset.trimmedDuration ?: (asset.getFixDuration() - asset.clipStart)
        val newDuration: Double
        if (leftEdge) {
            val newStart = (asset.clipStart + dt).coerceIn(0.0, max(0.0, asset.clipStart + duration - MIN_DURATION))
            newDuration = duration - (newStart - asset.clipStart)
            asset.clipStart = newStart
        } else {
            newDuration = (duration + dt).coerceIn(min(MIN_DURATION, duration), asset.getFixDuration() - asset.clipStart)
        }
        if (newDuration == duration) {
            return false
        }
        asset.trimmedDuration = newDuration
        asset.markDirty()
        val assets = editorGovernor.getAssets()
        timelineViewModel.setSegments(SSZTimelineUtils.buildSegments(assets, timelineViewModel.scale))
        // A left clip changes the clipped strip only (the strips close up on release); a right clip
        // also moves every strip after it.
        val events = if (leftEdge) {
            listOf(ActionEvent(asset.id, ActionType.ModifyLeft))
        } else {
            assets.drop(assets.indexOfFirst { it.id == asset.id }).map { ActionEvent(it.id, ActionType.ModifyRight) }
        }
        SSZMessageChannel.sendMessage(SSZTimeLineMessageHelper.packTimelineChangedMessage(SSZEditorData(events, selectedId)))
        return true
    }

    private companion object {
        /** Seconds an asset keeps at least. */
        const val MIN_DURATION = 1.0
    }
}
