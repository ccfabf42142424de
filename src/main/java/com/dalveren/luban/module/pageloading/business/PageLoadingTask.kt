/*
 * Builds the "PAGE_LOADING" task from the page loading toggle and the page monitor config; with
 * the debug toggle on every measurement is also kept for the debug window. The task watches each
 * resumed page (pages of the config's black list excepted) for a blank screen: every detection
 * interval it draws the window into a scaled-down bitmap, splits it into the config's grid and
 * finds (off the main thread) the main color of the whole image and of each cell. The page counts as loaded once the
 * main color covers less than the page's threshold and at least miniValidCount cells are not of
 * one color (end type 1); after the page's try count it ends as still blank (end type 2), and a
 * page left before either ends with type 3. Sampled pages carry the last image as a JPEG.
 */
package com.dalveren.luban.module.pageloading.business

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.module.pageloading.data.PageLoadingInfo
import com.dalveren.luban.module.pageloading.data.PageLoadingPbInfo
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty
import com.dalveren.luban.threads.CoroutineDispatchers
import java.io.ByteArrayOutputStream
import kotlin.math.abs

class PageLoadingTask(
    enabled: Boolean,
    private val debug: Boolean,
    config: CcmsApmConfig.PageMonitor?,
) : TaskFactory(enabled, config) {

    override fun taskName(): String = "PAGE_LOADING"

    override fun createTask(property: TaskProperty): BaseTask = Detector(property, debug)

    class Detector(property: TaskProperty, private val debug: Boolean) : BaseTask(property) {

        private val config = property.config as? CcmsApmConfig.PageMonitor ?: CcmsApmConfig.PageMonitor()
        private val main = Handler(Looper.getMainLooper())
        private val pages = HashMap<Int, Page>()

        private inner class Page(val activity: Activity) : Runnable {
            val info = PageLoadingInfo().also {
                val page = PageTracker.getCurrentPage()
                it.hashCode = activity.hashCode()
                it.pageId = PageTracker.getInstance().getPageId(activity) ?: ""
                it.fromPage = page.fromPageId
                it.toPage = it.pageId
                it.techStartTime = SystemClock.uptimeMillis()
                it.imageDetectionAlgorithm = 1
            }
            var image: Bitmap? = null

            override fun run() {
                if (pages[activity.hashCode()] !== this) return
                info.tryDetectCount++
                val bitmap = capture(activity)
                if (bitmap == null) {
                    next(false)
                    return
                }
                image = bitmap
                // The pixels are counted off the main thread; the outcome is handled back on it.
                CoroutineDispatchers.launch(CoroutineDispatchers.ioDispatcher) {
                    val done = loaded(bitmap)
                    main.post { next(done) }
                }
            }

            private fun next(loaded: Boolean) {
                if (pages[activity.hashCode()] !== this) return
                when {
                    loaded -> end(activity.hashCode(), END_LOADED)
                    info.tryDetectCount >= info.maxTryCount -> end(activity.hashCode(), END_BLANK)
                    else -> {
                        val interval = if (info.isWhitePage) config.pageScreenshotTimeInterval else config.detectionTimeInterval
                        main.postDelayed(this, interval)
                    }
                }
            }

            private fun loaded(bitmap: Bitmap): Boolean {
                val tolerance = deviation(info.pageId)
                val (ratio, colors) = mainColor(bitmap, 0, 0, bitmap.width, bitmap.height, tolerance)
                info.mainColorRatio = ratio
                info.numberOfColors = colors.toDouble()
                if (ratio >= info.mainColorThreshold) return false
                val cellWidth = bitmap.width / info.widthSegCount.coerceAtLeast(1)
                val cellHeight = bitmap.height / info.heightSegCount.coerceAtLeast(1)
                if (cellWidth == 0 || cellHeight == 0) return false
                var valid = 0
                for (x in 0 until info.widthSegCount) {
                    for (y in 0 until info.heightSegCount) {
                        val cell = mainColor(bitmap, x * cellWidth, y * cellHeight, cellWidth, cellHeight, tolerance).first
                        if (cell < info.mainColorThreshold) valid++
                    }
                }
                return valid >= info.miniValidCount
            }
        }

        private fun deviation(pageId: String): Int =
            (config.pageIdDetectionConfig[pageId] ?: config.screenshotDetectionConfig).deviation

        /** The share of the area's pixels in its most common color (within the deviation) and the number of colors. */
        private fun mainColor(bitmap: Bitmap, left: Int, top: Int, width: Int, height: Int, tolerance: Int): Pair<Double, Int> {
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, left, top, width, height)
            val counts = HashMap<Int, Int>()
            for (pixel in pixels) counts[pixel] = (counts[pixel] ?: 0) + 1
            val main = counts.maxByOrNull { it.value }?.key ?: return Pair(1.0, 0)
            val near = counts.entries.filter { (color, _) ->
                abs((color shr 16 and 0xff) - (main shr 16 and 0xff)) <= tolerance &&
                    abs((color shr 8 and 0xff) - (main shr 8 and 0xff)) <= tolerance &&
                    abs((color and 0xff) - (main and 0xff)) <= tolerance
            }.sumOf { it.value }
            return Pair(near.toDouble() / pixels.size.coerceAtLeast(1), counts.size)
        }

        private fun capture(activity: Activity): Bitmap? = runCatching {
            val view = activity.window?.decorView ?: return null
            if (view.width == 0 || view.height == 0) return null
            val scale = config.compressSize.coerceIn(0.05f, 1f)
            val bitmap = Bitmap.createBitmap(
                (view.width * scale).toInt().coerceAtLeast(1),
                (view.height * scale).toInt().coerceAtLeast(1),
                Bitmap.Config.RGB_565,
            )
            val canvas = Canvas(bitmap)
            canvas.scale(scale, scale)
            view.draw(canvas)
            bitmap
        }.getOrNull()

        private fun end(windowId: Int, endType: Int) {
            val page = pages.remove(windowId) ?: return
            main.removeCallbacks(page)
            val info = page.info
            if (info.hasReported) return
            info.hasReported = true
            info.detectionEndType = endType
            info.techEndTime = SystemClock.uptimeMillis()
            info.bizBizLoadTime = info.techEndTime - info.techStartTime
            val image = page.image
            if (image != null && info.screenshotIsSampled) {
                val out = ByteArrayOutputStream()
                image.compress(Bitmap.CompressFormat.JPEG, config.compressQuality, out)
                info.originalImage = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
            }
            if (debug) DebugWindow.uiModuleApi()?.saveCache("PAGE_LOADING", info)
            HttpReportDispatcher.report(PageLoadingPbInfo(info), false, ReportType.API_REPORTER)
        }

        override fun run() {
            PageLoadingInfo.ccmsConfig = config
            val app = ContextState.application ?: return
            main.post {
                app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityResumed(activity: Activity) {
                        val pageId = PageTracker.getInstance().getPageId(activity) ?: ""
                        if (pages[activity.hashCode()] != null || pageId in config.page_black_list) return
                        val page = Page(activity)
                        pages[activity.hashCode()] = page
                        main.postDelayed(page, config.detectionTimeInterval)
                    }
                    override fun onActivityPaused(activity: Activity) = end(activity.hashCode(), END_LEFT)
                    override fun onActivityDestroyed(activity: Activity) = end(activity.hashCode(), END_LEFT)
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                    override fun onActivityStarted(activity: Activity) = Unit
                    override fun onActivityStopped(activity: Activity) = Unit
                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                })
            }
        }

        companion object {
            private const val END_LOADED = 1
            private const val END_BLANK = 2
            private const val END_LEFT = 3
        }
    }
}
