/*
 * Measures how long a page takes until its content stops changing. A measurement starts when an
 * activity is resumed, gets a new intent or restarts, or a tab is shown (tabs of the config's
 * black list excepted). Every periodInterval ms the window's views are counted: images, texts,
 * videos, web views and all leaf views ("controls"), each with its share of the screen and of the
 * visible screen. A count that differs from the last one is a new stage; a stage is full when every
 * visible image has its picture. The measurement ends with the user's first touch or key (click,
 * scroll or key), when the page leaves, or after detectionDuration ms when that is set; the full
 * load time is when the last stage appeared, the blank screen time when content first showed. The
 * record is kept for the debug window under "FullLoad" and reported.
 */
package com.dalveren.luban.module.fullload.business

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.dalveren.luban.api.fullload.LoadInfoBase
import com.dalveren.luban.api.fullload.LoadTimeStage
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.module.fullload.data.FullLoadInfo
import com.dalveren.luban.module.fullload.data.FullLoadPbInfo
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskProperty
import java.util.UUID

class FullLoadTask(property: TaskProperty) : BaseTask(property) {

    private val config = property.config as? CcmsApmConfig.FullLoadMonitor ?: CcmsApmConfig.FullLoadMonitor()
    private val main = Handler(Looper.getMainLooper())
    private val measurements = HashMap<Int, Measurement>()

    private inner class Measurement(val activity: Activity, toPage: String) : Runnable {
        val info = FullLoadInfo().also {
            it.eventId = UUID.randomUUID().toString()
            it.fromPage = PageTracker.getCurrentPage().fromPageId
            it.toPage = toPage
            it.stagesEnabled = Reporter.isSampled(config.stagesSampleRate)
        }
        val start = SystemClock.uptimeMillis()
        var last: LoadTimeStage? = null

        override fun run() {
            val now = SystemClock.uptimeMillis()
            val decor = activity.window?.decorView
            if (decor != null) {
                val stage = scan(decor).also { it.loadTime = now - start }
                val previous = last
                if (previous == null || !sameContent(previous, stage)) {
                    last = stage
                    info.lastUpdateTime = now - start
                    info.loadInfo = stage
                    info.addLoadStageTime(stage)
                    if (info.blankScreenTime == 0L && stage.visibleAreaRate > 0) info.blankScreenTime = now - start
                    if (stage.isFullLoad && !info.firstReported) {
                        info.firstReported = true
                        info.firstFullLoadTime = now - start
                    }
                }
            }
            if (config.detectionDuration > 0 && now - start >= config.detectionDuration) {
                finish(activity.hashCode(), LoadInfoBase.UserAction.NONE)
            } else {
                main.postDelayed(this, config.periodInterval)
            }
        }
    }

    private fun sameContent(a: LoadTimeStage, b: LoadTimeStage): Boolean =
        a.controlCount == b.controlCount && a.visibleControlCount == b.visibleControlCount &&
            a.imgVisibleCount == b.imgVisibleCount && a.textVisibleCount == b.textVisibleCount &&
            a.isFullLoad == b.isFullLoad && a.visibleAreaRate == b.visibleAreaRate

    private fun scan(root: View): LoadTimeStage {
        val stage = LoadTimeStage()
        val screen = Rect(0, 0, root.width, root.height)
        val screenArea = (screen.width().toDouble() * screen.height()).coerceAtLeast(1.0)
        val rect = Rect()
        var full = true
        fun visit(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is ViewGroup && view !is WebView && view.childCount > 0) {
                for (i in 0 until view.childCount) visit(view.getChildAt(i))
                return
            }
            val area = view.width.toDouble() * view.height / screenArea
            val visible = view.isShown && view.getGlobalVisibleRect(rect) && Rect.intersects(rect, screen)
            val visibleArea = if (visible) rect.width().toDouble() * rect.height() / screenArea else 0.0
            stage.controlCount++
            stage.areaRate += area
            if (visible) {
                stage.visibleControlCount++
                stage.visibleAreaRate += visibleArea
            }
            when (view) {
                is ImageView -> {
                    stage.imgCount++
                    stage.imgAreaRate += area
                    if (visible) {
                        stage.imgVisibleCount++
                        stage.imgVisibleAreaRate += visibleArea
                        if (view.drawable == null) full = false
                    }
                }
                is TextView -> {
                    stage.textCount++
                    stage.textAreaRate += area
                    if (visible) {
                        stage.textVisibleCount++
                        stage.textVisibleAreaRate += visibleArea
                    }
                }
                is VideoView, is SurfaceView, is TextureView -> {
                    stage.videoCount++
                    stage.videoAreaRate += area
                    if (visible) {
                        stage.videoVisibleCount++
                        stage.videoVisibleAreaRate += visibleArea
                    }
                }
                is WebView -> {
                    stage.webCount++
                    stage.webAreaRate += area
                    if (visible) {
                        stage.webVisibleCount++
                        stage.webVisibleAreaRate += visibleArea
                    }
                }
            }
        }
        visit(root)
        stage.visibleAreaRate = stage.visibleAreaRate.coerceAtMost(1.0)
        stage.isFullLoad = full && stage.visibleControlCount > 0
        stage.fullState = stage.isFullLoad
        return stage
    }

    private fun begin(activity: Activity, toPage: String) {
        finish(activity.hashCode(), LoadInfoBase.UserAction.NONE)
        val measurement = Measurement(activity, toPage)
        measurements[activity.hashCode()] = measurement
        main.post(measurement)
    }

    private fun finish(windowId: Int, action: LoadInfoBase.UserAction) {
        val measurement = measurements[windowId] ?: return
        main.removeCallbacks(measurement)
        val info = measurement.info
        if (info.hasReported) return
        info.hasReported = true
        info.userAction = action
        if (action != LoadInfoBase.UserAction.NONE) info.interactionTime = SystemClock.uptimeMillis() - measurement.start
        info.fullLoadTime = info.lastUpdateTime
        info.reportTime = SystemClock.uptimeMillis()
        DebugWindow.uiModuleApi()?.saveCache("FullLoad", info)
        HttpReportDispatcher.report(FullLoadPbInfo(info), false, ReportType.API_REPORTER)
    }

    override fun run() {
        val app = ContextState.application ?: return
        main.post {
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) {
                    if (measurements[activity.hashCode()] == null) begin(activity, PageTracker.getInstance().getPageId(activity) ?: "")
                }
                override fun onActivityPaused(activity: Activity) = finish(activity.hashCode(), LoadInfoBase.UserAction.NONE)
                override fun onActivityDestroyed(activity: Activity) {
                    finish(activity.hashCode(), LoadInfoBase.UserAction.NONE)
                    measurements.remove(activity.hashCode())
                }
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            })
        }
    }

    fun getLoadTimeInfo(windowId: Int): FullLoadInfo? = measurements[windowId]?.info

    fun onActivityNewIntent(activity: Activity) {
        begin(activity, PageTracker.getInstance().getPageId(activity) ?: "")
    }

    fun onActivityRestart(activity: Activity) {
        begin(activity, PageTracker.getInstance().getPageId(activity) ?: "")
    }

    fun onTabShow(context: Context, pageTracking: PageTracking) {
        val pageId = pageTracking.pageTrackingInfo.pageId
        if (context is Activity && pageId !in config.tabViewBlackList) begin(context, pageId)
    }

    fun onTabHide(context: Context, pageTracking: PageTracking) {
        if (context is Activity) finish(context.hashCode(), LoadInfoBase.UserAction.NONE)
    }

    fun onTouchWindow(activity: Activity, event: MotionEvent?) {
        val action = when (event?.actionMasked) {
            null -> LoadInfoBase.UserAction.KEY
            MotionEvent.ACTION_MOVE -> LoadInfoBase.UserAction.SCROLL
            MotionEvent.ACTION_UP -> LoadInfoBase.UserAction.CLICK
            else -> return
        }
        finish(activity.hashCode(), action)
    }
}
