/*
 * Keeps two text views showing the project's total duration and the last selected segment's
 * duration, each formatted to one decimal place. onBind finds the views and subscribes to message
 * types 0, 4 and 6, registering each subscription for auto-disposal. Each message re-reads
 * durations from the injected editor governor, so the text follows the editor's current state.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.controller

import android.widget.TextView
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.trim.timelinetrim.editor.SSZEditorGovernor
import com.dalveren.sz.mediasdk.trim.timelinetrim.message.SSZMessageChannel
import com.dalveren.sz.mediasdk.trim.timelinetrim.message.SSZTimeLineMessageHelper
import com.dalveren.sz.mediasdk.trim.timelinetrim.reflection.SSZInject
import com.dalveren.sz.mediasdk.trim.timelinetrim.timeline.data.SSZTimelineViewModel

class SSZTimeShowController : SSZViewController() {
    /**
     * -1 means no segment has been selected yet, so type 0 messages then refresh only the total.
     */
    private var lastSelectedId = -1L

    @SSZInject
    lateinit var editorGovernor: SSZEditorGovernor

    @SSZInject
    lateinit var timelineViewModel: SSZTimelineViewModel

    lateinit var totalTimeTextView: TextView
    lateinit var selectedTimeTextView: TextView

    override fun onBind() {
        super.onBind()

        // findViewById reads rootView, so create must run before onBind or the lateinit access
        // throws.
        selectedTimeTextView = findViewById(R.id.selected_time_text)
        totalTimeTextView = findViewById(R.id.total_time_text)

        // message type 0: refresh the total time and the time of the last selected segment
        addToAutoDisposes(
            SSZMessageChannel
                .subscribe(0) {
                    totalTimeTextView.text = totalTime()
                    if (lastSelectedId != -1L) {
                        selectedTimeTextView.text = selectedTime(lastSelectedId)
                    }
                })

        // message type 4: a segment was selected
        addToAutoDisposes(
            SSZMessageChannel
                .subscribe(4) {
                    SSZTimeLineMessageHelper.unpackSegmentSelectedMsg(it) { assetId ->
                        lastSelectedId = assetId
                        selectedTimeTextView.text = selectedTime(assetId)
                    }
                })

        // message type 6: touch released on the decor view
        addToAutoDisposes(
            SSZMessageChannel
                .subscribe(6) {
                    SSZTimeLineMessageHelper.unpackDecorViewActionUpMsg(it) { _, _ ->
                        totalTimeTextView.text = totalTime()
                    }
                })

    }

    private fun totalTime(): String {
        return ResourceUtils.getString(
            R.string.media_sdk_trim_total_selected_second,
            String.format(
                "%.1f",
                editorGovernor.getProjectDuration()
            )
        )
    }

    private fun selectedTime(assetId: Long): String {
        // An id the governor cannot resolve yields 0.0, so the view shows 0.0 rather than failing.
        val duration = editorGovernor.getAsset(assetId)?.getDuration() ?: 0.0
        return ResourceUtils.getString(
            R.string.media_sdk_trim_selected_second,
            String.format(
                "%.1f",
                duration
            )
        )
    }
}
