/*
 * Measures the largest contentful paint of each page. A measurement starts when an activity is
 * resumed, gets a new intent or restarts, or a tab is shown. Every sequencePeriodInterval ms the
 * combined area of the window's loaded content (images with their picture, and texts, videos and
 * web views as the config collects them; views LcpHelper marks as ignored or the host excludes are
 * left out) is computed off the main thread; each growth adds a moment to the page's sequence, up
 * to sequenceMaxCount. The measurement ends, and the LCP (the last growth) is reported, on the
 * user's first touch (the click time is kept), a home click, triggerCompute, the page leaving, or
 * after blankScreenTime ms without any content. A forced task marks its reports as forced and
 * stops after its page budget or disable.
 */
package com.dalveren.luban.module.lcp.business

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.dalveren.luban.LuBanSDK
import com.dalveren.luban.api.lcp.RouterInfo
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.common.lcp.LcpHelper
import com.dalveren.luban.common.lcp.ViewBounds
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.module.lcp.business.sequence.LcpSequence
import com.dalveren.luban.module.lcp.data.LcpInfo
import com.dalveren.luban.module.lcp.data.LcpPbInfo
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskProperty
import com.dalveren.luban.base.gson.GsonHelper

class LcpTask(property: TaskProperty, private val force: Boolean, private var pagesLeft: Int) : BaseTask(property) {

    private val config = property.config as? CcmsApmConfig.LcpMonitor ?: CcmsApmConfig.LcpMonitor()
    private val main = Handler(Looper.getMainLooper())
    private val pages = HashMap<Int, Page>()
    private var routerInfo: RouterInfo? = null
    private var disabled = false
    private var windowIndex = 0

    private inner class Page(val activity: Activity, val toPage: String) : Runnable {
        val start = SystemClock.uptimeMillis()
        val sequence = LcpSequence(windowIndex++)
        val info = LcpInfo().also {
            it.setFromPage(PageTracker.getCurrentPage().fromPageId)
            it.setToPage(toPage)
            it.setStartTime(start)
            it.setForce(force)
            it.setRecover(LcpSampler.recoverSampled)
            it.eventId = LcpHelper.getPageUUID(toPage, activity)
            it.routerInfo = routerInfo
            it.onResumeTime = start
        }

        override fun run() {
            val decor = activity.window?.decorView ?: return
            val bounds = ArrayList<ViewBounds>()
            collect(decor, bounds)
            LcpHelper.runInThread(false) {
                val area = LcpHelper.computeCombinedArea(bounds)
                main.post {
                    val now = SystemClock.uptimeMillis() - start
                    if (area > sequence.largestArea && sequence.times.size < config.sequenceMaxCount) {
                        sequence.add(now, area)
                        if (info.firstDraw == 0L) info.firstDraw = now
                    }
                }
            }
            if (sequence.largestArea == 0 && SystemClock.uptimeMillis() - start >= config.blankScreenTime) {
                end(activity.hashCode(), REPORT_BLANK)
            } else if (pages[activity.hashCode()] === this) {
                main.postDelayed(this, config.sequencePeriodInterval)
            }
        }
    }

    private fun excluded(activity: Activity, view: View): Boolean {
        val loaded = LcpHelper.getTimeOfViewLoaded(view)
        return loaded == -1L ||
            LcpHelper.lcpInfoListener?.isIgnoredView(view) == true ||
            LcpHelper.lcpInfoListener?.isExcludeViewInLcp(activity, view) == true ||
            LuBanSDK.config?.appInfoProvider?.isExcludeViewInLcp(activity, view) == true
    }

    private fun collect(view: View, out: MutableList<ViewBounds>) {
        if (view.visibility != View.VISIBLE) return
        val activity = pages.values.firstOrNull { it.activity.window?.decorView === view.rootView }?.activity
        if (activity != null && excluded(activity, view)) return
        if (view is ViewGroup && view !is WebView && view.childCount > 0) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
            return
        }
        val counted = when (view) {
            is ImageView -> view.drawable != null
            is TextView -> config.collectTextView && view.text.isNotEmpty()
            is VideoView, is SurfaceView, is TextureView -> config.collectVideoView
            is WebView -> config.collectWebView
            else -> false
        }
        if (!counted) return
        val windowRect = Rect()
        if (!view.getGlobalVisibleRect(windowRect)) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val screenRect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        out.add(ViewBounds(windowRect, screenRect, RectF(windowRect)))
    }

    private fun begin(activity: Activity, toPage: String) {
        if (disabled || pagesLeft <= 0) return
        end(activity.hashCode(), REPORT_RESTART)
        pagesLeft--
        val page = Page(activity, toPage)
        pages[activity.hashCode()] = page
        main.post(page)
    }

    private fun end(windowId: Int, source: Int) {
        val page = pages.remove(windowId) ?: return
        main.removeCallbacks(page)
        val info = page.info
        if (info.hasReported) return
        info.hasReported = true
        info.setReportSource(source)
        info.setLcpUserTime(page.sequence.lcpTime)
        info.setLcpSequenceInfo(GsonHelper.toJson(page.sequence.times))
        info.firstReportedInForeground = page.activity.hasWindowFocus()
        DebugWindow.uiModuleApi()?.saveCache("LCP", info)
        HttpReportDispatcher.report(LcpPbInfo(info), false, ReportType.API_REPORTER)
    }

    override fun run() {
        val app = ContextState.application ?: return
        main.post {
            app.registerActivityLifecycleCallbacks(callbacks)
        }
    }

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (pages[activity.hashCode()] == null) {
                begin(activity, PageTracker.getInstance().getPageId(activity) ?: "")
            }
        }
        override fun onActivityStarted(activity: Activity) {
            pages[activity.hashCode()]?.info?.onStartTime = SystemClock.uptimeMillis()
        }
        override fun onActivityPaused(activity: Activity) = end(activity.hashCode(), REPORT_LEAVE)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = end(activity.hashCode(), REPORT_LEAVE)
    }

    fun disable() {
        disabled = true
        ContextState.application?.unregisterActivityLifecycleCallbacks(callbacks)
        pages.keys.toList().forEach { end(it, REPORT_LEAVE) }
    }

    fun onTouchWindow(activity: Activity) {
        val page = pages[activity.hashCode()] ?: return
        page.info.clickTime = SystemClock.uptimeMillis() - page.start
        end(activity.hashCode(), REPORT_USER)
    }

    fun onNewIntent(activity: Activity) {
        begin(activity, PageTracker.getInstance().getPageId(activity) ?: "")
    }

    fun onRestart(activity: Activity) {
        begin(activity, PageTracker.getInstance().getPageId(activity) ?: "")
    }

    fun triggerCompute(activity: Activity, forceDegrade: Boolean) {
        pages[activity.hashCode()]?.info?.isLayout = !forceDegrade
        end(activity.hashCode(), REPORT_TRIGGER)
    }

    /** 1 while the page in front is being measured, 0 when not, -1 without a page in front. */
    fun getPageLoading(): Int {
        val front = pages.values.lastOrNull() ?: return -1
        return if (front.activity.hasWindowFocus() && !front.info.hasReported) 1 else 0
    }

    fun onHomeClick(view: View) {
        val activity = pages.values.firstOrNull { it.activity.window?.decorView === view.rootView } ?: return
        end(activity.activity.hashCode(), REPORT_USER)
    }

    fun onTabShow(context: Context, pageTracking: PageTracking) {
        if (context is Activity) begin(context, pageTracking.pageTrackingInfo.pageId)
    }

    fun onTabHide(context: Context, pageTracking: PageTracking) {
        if (context is Activity) end(context.hashCode(), REPORT_LEAVE)
    }

    fun setRouterInfo(router: RouterInfo) {
        routerInfo = router
    }

    fun getSequence(windowIndex: Int): LcpSequence? = pages.values.firstOrNull { it.sequence.windowIndex == windowIndex }?.sequence

    companion object {
        private const val REPORT_LEAVE = 1
        private const val REPORT_USER = 3
        private const val REPORT_TRIGGER = 4
        private const val REPORT_RESTART = 5
        private const val REPORT_BLANK = 6
    }
}
