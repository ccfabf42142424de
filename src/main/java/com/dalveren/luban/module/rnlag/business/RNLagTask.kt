/*
 * Measures the frame rate of the React Native JS thread while a React page is shown: from
 * onTabShow (or, for the page in front, once the React context is ready) to onTabHide. A frame
 * callback chained on the JS thread's Choreographer runs only when the JS thread is free, so the
 * gap between two callbacks tells how many frames the JS thread missed. A frame counts as scrolling
 * while the host reports the page scrolling or a finger moves on it (not on the config's pages
 * without scroll detection). At the end the page's RNLagInfo (average, lowest and highest JS rate
 * per second, time in frames that missed more than 3 frames, missed-frame counts per bucket) is
 * kept for the debug window under "RNLag" and reported.
 */
package com.dalveren.luban.module.rnlag.business

import android.app.Activity
import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import com.dalveren.luban.LuBanSDK
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.common.fps.FpsTracker
import com.dalveren.luban.common.utils.page.ActivityStack
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.rnlag.data.RNLagInfo
import com.dalveren.luban.module.rnlag.data.RNLagPbInfo
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskProperty

class RNLagTask(property: TaskProperty) : BaseTask(property) {

    private val config = property.config as? CcmsApmConfig.RNLagMonitor ?: CcmsApmConfig.RNLagMonitor()
    private val buckets = listOf(1, 3, 7, 15, 30)

    @Volatile
    private var session: Session? = null

    @Volatile
    private var touchScrolling = false

    private inner class Session(val activity: Activity, val pageId: String) : Choreographer.FrameCallback {
        @Volatile
        var active = true
        val fromPage = PageTracker.getCurrentPage().fromPageId
        @Suppress("DEPRECATION")
        val refreshRate = activity.windowManager.defaultDisplay.refreshRate.toInt().takeIf { it > 0 } ?: 60
        var firstScroll = -1L
        var start = 0L
        var last = 0L
        var frames = 0
        var total = 0L
        var scrollingTotal = 0L
        var drop3 = 0L
        var drop3Scrolling = 0L
        var stutters4 = 0L
        var secondStart = 0L
        var secondFrames = 0
        var minFps = Double.MAX_VALUE
        var maxFps = 0.0
        val drops = IntArray(buckets.size + 1)
        val dropsScrolling = IntArray(buckets.size + 1)

        override fun doFrame(frameTimeNanos: Long) {
            if (!active) return
            val now = frameTimeNanos / 1_000_000
            if (last > 0) {
                val interval = now - last
                val missed = (interval * refreshRate / 1000).toInt() - 1
                val scrolling = FpsTracker.isScrolling(activity) ||
                    (touchScrolling && pageId !in config.noDetectScrollingPageList)
                val bucket = buckets.indexOfFirst { missed < it }.let { if (it < 0) buckets.size else it }
                frames++
                total += interval
                drops[bucket]++
                if (missed >= 4) stutters4++
                if (missed > 3) drop3 += interval
                if (scrolling) {
                    if (firstScroll < 0) firstScroll = now - start
                    scrollingTotal += interval
                    dropsScrolling[bucket]++
                    if (missed > 3) drop3Scrolling += interval
                }
                secondFrames++
                if (now - secondStart >= 1000) {
                    val fps = secondFrames * 1000.0 / (now - secondStart)
                    minFps = minOf(minFps, fps)
                    maxFps = maxOf(maxFps, fps)
                    secondStart = now
                    secondFrames = 0
                }
            } else {
                start = now
                secondStart = now
            }
            last = now
            Choreographer.getInstance().postFrameCallback(this)
        }

        fun toInfo(): RNLagInfo = RNLagInfo().also {
            val avg = if (total > 0) frames * 1000.0 / total else 0.0
            it.pageId = pageId
            it.fromPage = fromPage
            it.total4PlusFrameStutters = stutters4
            it.jsAvgFps = avg
            it.jsMinFps = if (minFps == Double.MAX_VALUE) avg else minFps
            it.jsMaxFps = if (maxFps == 0.0) avg else maxFps
            it.totalDurationScrolling = scrollingTotal
            it.beyondDrop3DurationScrolling = drop3Scrolling
            it.totalDuration = total.toDouble()
            it.beyondDrop3DurationOverall = drop3.toDouble()
            it.dropFrames = GsonHelper.toJson(dropsScrolling)
            it.dropFramesOverall = GsonHelper.toJson(drops)
            it.refreshRate = refreshRate
            it.uiStack = PageTracker.getInstance().getUIStack()
            it.firstScrollTime = firstScroll.toDouble()
        }
    }

    override fun run() {
        ActivityStack.getTopActivityRef()?.get()?.let { start(it, PageTracker.getInstance().getPageId(it) ?: "") }
    }

    private fun start(activity: Activity, pageId: String) {
        val reactContext = LuBanSDK.config?.appInfoProvider?.getReactContext(activity) ?: return
        stop()
        val next = Session(activity, pageId)
        session = next
        reactContext.runOnJSQueueThread { Choreographer.getInstance().postFrameCallback(next) }
    }

    private fun stop() {
        val current = session ?: return
        session = null
        current.active = false
        if (current.total <= 0) return
        val info = current.toInfo()
        DebugWindow.uiModuleApi()?.saveCache("RNLag", info)
        HttpReportDispatcher.report(RNLagPbInfo(info), false, ReportType.API_REPORTER)
    }

    fun handleTouchEvent(activity: Activity, event: MotionEvent?) {
        when (event?.actionMasked) {
            MotionEvent.ACTION_MOVE -> touchScrolling = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchScrolling = false
        }
    }

    fun onReactContextInitialized() {
        if (session == null) run()
    }

    fun onTabShow(context: Context, pageTracking: PageTracking) {
        if (context is Activity) start(context, pageTracking.pageTrackingInfo.pageId)
    }

    fun onTabHide(context: Context, pageTracking: PageTracking) {
        if (session?.pageId == pageTracking.pageTrackingInfo.pageId) stop()
    }
}
