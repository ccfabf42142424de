/*
 * Measures frame rates with Choreographer while a tab is shown (onTabShow to onTabHide) or a named
 * scene runs (startScene to stopScene). Each frame's interval goes to every open measurement; a
 * frame counts as scrolling while a finger moves on the screen or the host reports a list
 * scrolling. When a measurement closes it becomes an FpsInfo: average, lowest and highest rate per
 * second, the time spent in frames that dropped more than 3 frames (overall and while scrolling)
 * and the dropped-frame counts per bucket. It is kept for the debug window under "FPS" and
 * reported. A scene is measured only when the config's scenario rate samples it (a scene without a
 * rate is measured).
 */
package com.dalveren.luban.module.fps.business

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.MotionEvent
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.common.fps.FpsScrollHelper
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.module.fps.data.FpsInfo
import com.dalveren.luban.module.fps.data.FpsPbInfo
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskProperty
import java.util.concurrent.ConcurrentHashMap

class FpsTask(property: TaskProperty) : BaseTask(property) {

    private val config: CcmsApmConfig.UiMonitor =
        property.config as? CcmsApmConfig.UiMonitor ?: CcmsApmConfig.UiMonitor()

    private val main = Handler(Looper.getMainLooper())
    private val sessions = ConcurrentHashMap<String, Session>()
    private var refreshRate = 60.0
    private var lastFrameNanos = 0L
    private var posted = false

    @Volatile
    private var touchScrolling = false

    private val buckets: List<Float>
        get() = config.bucketList.ifEmpty { listOf(1f, 3f, 7f, 15f, 30f) }

    private inner class Session(val pageTag: String?, val scenarioTag: String, val fromPage: String) {
        val startNanos = System.nanoTime()
        var frames = 0
        var totalNanos = 0L
        var scrollingNanos = 0L
        var drop3Nanos = 0L
        var drop3ScrollingNanos = 0L
        var firstScrollNanos = -1L
        val dropCounts = IntArray(buckets.size + 1)
        val dropCountsScrolling = IntArray(buckets.size + 1)
        var secondStart = 0L
        var secondFrames = 0
        var minFps = Double.MAX_VALUE
        var maxFps = 0.0

        fun onFrame(frameNanos: Long, intervalNanos: Long, scrolling: Boolean) {
            frames++
            totalNanos += intervalNanos
            val frameNanosBudget = 1_000_000_000.0 / refreshRate
            val dropped = (intervalNanos / frameNanosBudget).toInt() - 1
            val bucket = buckets.indexOfFirst { dropped < it }.let { if (it < 0) buckets.size else it }
            dropCounts[bucket]++
            if (dropped > 3) drop3Nanos += intervalNanos
            if (scrolling) {
                if (firstScrollNanos < 0) firstScrollNanos = frameNanos - startNanos
                scrollingNanos += intervalNanos
                dropCountsScrolling[bucket]++
                if (dropped > 3) drop3ScrollingNanos += intervalNanos
            }
            if (secondStart == 0L) secondStart = frameNanos
            secondFrames++
            if (frameNanos - secondStart >= 1_000_000_000L) {
                val fps = secondFrames * 1_000_000_000.0 / (frameNanos - secondStart)
                minFps = minOf(minFps, fps)
                maxFps = maxOf(maxFps, fps)
                secondStart = frameNanos
                secondFrames = 0
            }
        }

        fun toInfo(): FpsInfo = FpsInfo().also {
            val avg = if (totalNanos > 0) frames * 1_000_000_000.0 / totalNanos else 0.0
            it.pageTag = pageTag
            it.scenarioTag = scenarioTag
            it.fromPage = fromPage
            it.refreshRate = refreshRate
            it.avgFps = avg
            it.minFps = if (minFps == Double.MAX_VALUE) avg else minFps
            it.maxFps = if (maxFps == 0.0) avg else maxFps
            it.totalDuration = totalNanos / 1_000_000.0
            it.totalDurationScrolling = scrollingNanos / 1_000_000.0
            it.beyondDrop3DurationOverall = drop3Nanos / 1_000_000.0
            it.beyondDrop3DurationScrolling = drop3ScrollingNanos / 1_000_000.0
            it.firstScrollTime = if (firstScrollNanos < 0) -1.0 else firstScrollNanos / 1_000_000.0
            it.dropFramesOverall = GsonHelper.toJson(dropCounts)
            it.dropFrames = GsonHelper.toJson(dropCountsScrolling)
            it.uiStack = PageTracker.getInstance().getUIStack()
        }
    }

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (lastFrameNanos > 0) {
                val interval = frameTimeNanos - lastFrameNanos
                val scrolling = touchScrolling || FpsScrollHelper.isScrolling()
                sessions.values.forEach { it.onFrame(frameTimeNanos, interval, scrolling) }
            }
            lastFrameNanos = frameTimeNanos
            if (sessions.isEmpty()) {
                posted = false
                lastFrameNanos = 0
            } else {
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
    }

    override fun run() {
        main.post { ensureFrames() }
    }

    private fun ensureFrames() {
        if (!posted && sessions.isNotEmpty()) {
            posted = true
            Choreographer.getInstance().postFrameCallback(frameCallback)
        }
    }

    private fun open(key: String, session: Session, activity: Activity?) {
        @Suppress("DEPRECATION")
        activity?.windowManager?.defaultDisplay?.refreshRate?.let { if (it > 0) refreshRate = it.toDouble() }
        sessions[key] = session
        main.post { ensureFrames() }
    }

    private fun close(key: String) {
        val session = sessions.remove(key) ?: return
        val info = session.toInfo()
        DebugWindow.uiModuleApi()?.saveCache("FPS", info)
        if (info.totalDuration > 0) {
            HttpReportDispatcher.report(FpsPbInfo(info), false, ReportType.API_REPORTER)
        }
    }

    fun dispatchTouchEvent(activity: Activity, event: MotionEvent?) {
        when (event?.actionMasked) {
            MotionEvent.ACTION_MOVE -> touchScrolling = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchScrolling = false
        }
    }

    fun onTabShow(activity: Activity, pageTracking: PageTracking) {
        val pageId = pageTracking.pageTrackingInfo.pageId
        open("tab:$pageId", Session(pageId, "", PageTracker.getCurrentPage().fromPageId), activity)
    }

    fun onTabHide(activity: Activity, pageTracking: PageTracking) {
        close("tab:${pageTracking.pageTrackingInfo.pageId}")
    }

    fun startScene(scenario: String, traceScroll: Boolean) {
        val rate = config.scenarioSampleRates.firstOrNull { it.scenario == scenario }?.sampleRate
        if (rate != null && !Reporter.isSampled(rate)) {
            return
        }
        val page = PageTracker.getCurrentPage()
        open("scene:$scenario", Session(page.pageId, scenario, page.fromPageId), null)
    }

    fun stopScene(scenario: String) {
        close("scene:$scenario")
    }
}
