/*
 * Draws the selection frame (decor view) of the timeline: a white outline laid over the strip of
 * the selected segment inside the track container. It follows the strip when the selection
 * changes, when a clip resizes or shifts the strip, and after the strips are realigned.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.decorview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.trim.timelinetrim.SSZDeviceParams
import com.dalveren.sz.mediasdk.trim.timelinetrim.editor.SSZEditorGovernor
import com.dalveren.sz.mediasdk.trim.timelinetrim.layout.SSZTrimFrameLayout
import com.dalveren.sz.mediasdk.trim.timelinetrim.project.ActionType
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data.SSZTimelineViewModel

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
}
