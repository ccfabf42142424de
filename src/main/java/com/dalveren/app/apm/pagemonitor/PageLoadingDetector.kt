/*
 * Judges whether a page still looks blank by repeatedly taking screenshots of its activity and
 * measuring how much of each image one dominant colour covers. scheduleDetect waits, then
 * tryDetectPageLoading reads thresholds through loadConfig and posts detectRunnable. Each run
 * captures a screenshot, analyzes it on a light task thread and hands a ScreenDetectCallback to
 * parseScreenshotAsync. That handler updates the shared PageLoadingInfo under the lock and stops
 * once the page is not blank, the activity is gone or the try limit is used up. Otherwise it
 * reposts the runnable after intervalMs, and on stopping reportIfFinished picks an end type and
 * reports.
 */
package com.dalveren.app.apm.pagemonitor

import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.annotation.WorkerThread
import androidx.palette.graphics.Palette
import com.dalveren.app.apm.pagemonitor.data.PageLoadingInfo
import com.dalveren.app.apm.pagemonitor.data.ScreenDetectCallback
import com.dalveren.app.apm.pagemonitor.data.ScreenDetectParam
import com.dalveren.app.apm.pagemonitor.data.SingleColorRatio
import com.dalveren.app.apm.pagemonitor.utils.PageMonitorFilter
import com.dalveren.app.apm.pagemonitor.utils.ScreenUtils
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.log.LogUtil
import com.dalveren.network.task.TaskHandlers
import java.lang.ref.WeakReference
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class PageLoadingDetector(
    private val activityRef: WeakReference<Activity>,
    currentPageInfo: PageLoadingInfo
) {
    /**
     * Mutated by loadConfig and the detection callbacks; it carries the counts, thresholds and end
     * type that are finally reported.
     */
    private val pageInfo: PageLoadingInfo = currentPageInfo

    /**
     * Set by stopDetecting, by the callback's end conditions, or when the activity is collected,
     * and read from other threads. It is only ever set to true, so a stopped detector cannot
     * resume.
     */
    @Volatile
    private var shouldStop = false

    /**
     * Serializes the body of parseScreenshotAsync, including its report and repost, across
     * callbacks.
     */
    private val lock: Lock = ReentrantLock()

    companion object {
        // Shared by every detector instance, so the last loadConfig call sets the repost delay for
        // all of them.
        private var intervalMs = 1000L
    }

    /**
     * Built from pageInfo's threshold at construction; loadConfig later overwrites
     * mainColorRateThreshold, which processByOldAlgo compares against.
     */
    private var loadingContext = ScreenDetectParam(
        activityRef,
        pageInfo.mainColorThreshold
    )

    /**
     * Splits the band from 20% to 90% of the bitmap height into a segmentsX by segmentsY grid and
     * returns one SingleColorRatio per cell, row by row. For a 1080x2000 bitmap and a 1x1 grid the
     * band is rows 400 to 1800, so the one cell is 1080 wide and 1400 high. Pixels left over by
     * integer division at the right and bottom edges fall outside every cell.
     */
    fun calculateColorRatios(
        bitmap: Bitmap, segmentsX: Int, segmentsY: Int
    ): MutableList<SingleColorRatio> {
        val ratios = mutableListOf<SingleColorRatio>()

        // 只取从屏幕 top 到屏幕 top+2/10 ~ top+9/10处 的数据
        val top = bitmap.height * 2 / 10
        val bottom = bitmap.height * 9 / 10
        // 尽量覆盖所有颜色
        val builder = Palette.from(bitmap).maximumColorCount(1024).clearFilters()

        val width = bitmap.width / segmentsX
        val height = (bottom - top) / segmentsY

        for (rowIndex in 0 until segmentsY) {
            for (colIndex in 0 until segmentsX) {
                val startTime = SystemClock.uptimeMillis()

                val left = colIndex * width
                // Shadows the outer top and bottom with this cell's own bounds.
                val top = top + rowIndex * height
                val right = left + width
                val bottom = top + height
                val palette =
                    builder.setRegion(left, top, right, bottom).generate()
                val dominantSwatch = palette.dominantSwatch

                val dominantSwatchPop = dominantSwatch?.population?.toDouble() ?: 0.0
                val totalPop: Double = palette.swatches.sumOf { it.population }.toDouble()
                // Share of the summed swatch populations held by the most common colour, from 0 to
                // 1; for example 900 of 1000 gives 0.9.
                val mainRatio = dominantSwatchPop / totalPop

                val colorNumber = palette.swatches.size

                LogUtil.debug(
                    "PageLoadingDetector",
                    "calculateColorRatio() >>> " +
                        "width = $width, " +
                        "height = $height, " +
                        "rowIndex = $rowIndex, " +
                        "colIndex = $colIndex, " +
                        "main_ratio=$mainRatio, " +
                        "dominant=$dominantSwatchPop, " +
                        "total=$totalPop"
                )
                val colorRatio = mainRatio
                // Time spent on this one cell's palette, not on the whole bitmap.
                val costTime = SystemClock.uptimeMillis() - startTime
                val mSingleColorRatio = SingleColorRatio(
                    costTime, colorRatio, colorNumber, width, height
                )
                ratios.add(mSingleColorRatio)
            }
        }
        return ratios
    }

    private fun isDestroyedOrFinishing(activity: Activity): Boolean {
        return activity.isDestroyed || activity.isFinishing
    }

    /**
     * Runs on the light task that captureScreenshot posts. A missing bitmap is reported as blank
     * with an error, which parseScreenshotAsync turns into end type 4 while it is still counting
     * tries.
     */
    private fun parseScreenBitmapAsync(
        rawData: Bitmap?,
        callback: (ScreenDetectCallback) -> Unit,
        startTime: Long,
        param: ScreenDetectParam
    ) {
        if (rawData == null) {
            callback(ScreenDetectCallback(true, 0.0, 0, startTime, "", true))
            LogUtil.error(
                "PageLoadingDetector",
                "parseScreenBitmapAsync() >>> bitmap is null."
            )
            return
        }
        // Bitmap图片数据大小
        val bitmapSize = rawData.byteCount / 1024.0f
        val usefulDebugInfo = "bitmap size: $bitmapSize" + "KB"
        LogUtil.debug(
            "PageLoadingDetector",
            "parseScreenBitmapAsync() >>> $usefulDebugInfo"
        )

        // A 1x1 grid, so the list holds exactly one entry covering the whole band and index 0
        // exists.
        val colorRatios = calculateColorRatios(rawData, 1, 1)
        processByOldAlgo(
            colorRatios,
            callback,
            startTime,
            colorRatios[0].mainColorRatio,
            param,
            colorRatios[0].colorCount
        )
    }

    @WorkerThread
    private fun captureScreenshot(
        param: ScreenDetectParam,
        callback: (ScreenDetectCallback) -> Unit
    ) {
        val activity = param.activityRef.get()
        var screenUtils: ScreenUtils
        if (activity != null) {
            LogUtil.info("PageLoadingDetector", "step 1: screen shot")
            screenUtils = ScreenUtils(82944.0)
            screenUtils.getScreenShot(activity) { bitmap, startTime ->
                TaskHandlers.postLight {
                    LogUtil.info("PageLoadingDetector", "step 2: screen analyze")
                    parseScreenBitmapAsync(bitmap, callback, startTime, param)
                }
            }
        } else {
            // With no activity the result is blank with an error, stamped with the current time
            // rather than a capture start time.
            callback(ScreenDetectCallback(true, 0.0, 0, System.currentTimeMillis(), "", true))
            LogUtil.warn("PageLoadingDetector", "Activity is null")
        }
    }

    /**
     * Marks the screen blank when the dominant colour's share reaches the threshold: with a
     * threshold of 0.9, a ratio of 0.95 is blank and 0.85 is not. The time passed on is the
     * startTime handed in, not a new timestamp.
     */
    internal fun processByOldAlgo(
        colorRatios: MutableList<SingleColorRatio>,
        callback: (ScreenDetectCallback) -> Unit,
        startTime: Long,
        colorRatio: Double,
        param: ScreenDetectParam,
        numberColors: Int
    ) {
        // Empty input gives the same blank-with-error result as a missing bitmap.
        if (colorRatios.isEmpty()) {
            LogUtil.error(
                "PageLoadingDetector", "processByOldAlgo() >>> calculateWholeColorRatio failed"
            )
            callback(
                ScreenDetectCallback(true, 0.0, 0, startTime, "", true)
            )
            return
        }

        LogUtil.debug(
            "PageLoadingDetector",
            "processByOldAlgo() >>> oldDetectMethod calculateWholeColorRatio success"
        )

        val endTime = startTime
        val report = ScreenDetectCallback(
            colorRatio >= param.mainColorRateThreshold,
            colorRatio,
            numberColors,
            endTime,
            "",
            false
        )
        callback(report)
    }

    /**
     * Takes effect at the next callback, which then reports and does not repost.
     */
    fun stopDetecting() {
        detectRunnable.stopDetection()
    }

    fun scheduleDetect() {
        // The first attempt waits a fixed 1000 ms, not intervalMs.
        TaskHandlers.postLightDelayed({ tryDetectPageLoading() }, 1000L)
    }

    private fun tryDetectPageLoading() {
        // Config is loaded only here, so thresholds and the try limit stay fixed for the rest of
        // this detector's loop.
        if (!shouldStop && PageMonitorFilter.shouldMonitor(pageInfo.pageId)) {
            loadConfig()
            LogUtil.debug("PageLoadingDetector", "tryDetectPageLoading begin")
            TaskHandlers.postLight(detectRunnable)
        } else {
            LogUtil.debug("PageLoadingDetector", "tryDetectPageLoading been interrupt")
        }
    }

    fun loadConfig() {
        val config = ShopeeApplication.get().component.settingConfigStore().pageBlankMonitorConfig

        // 黑屏判定阈值
        val mainColorThreshold = if(config.screenshot_rate_threshold.specific != null) {
            val specific = config.screenshot_rate_threshold.specific
            val specificItem = specific?.firstOrNull {
                it?.page_id == pageInfo.pageId
            }
            if(specificItem != null){
                specificItem.rate
            } else {
                config.screenshot_rate_threshold.default_rate
            }
        }  else {
            config.screenshot_rate_threshold.default_rate
        }

        // 黑屏判定阈值
        pageInfo.mainColorThreshold = mainColorThreshold
        loadingContext.mainColorRateThreshold = pageInfo.mainColorThreshold
        // 总共尝试次数
        pageInfo.maxTryCount = config.screenshot_try_count
        // 每次尝试检测间隔，单位: ms
        intervalMs = config.screenshot_time_interval
    }

    /**
     * Each callback of this runnable reposts it at most once, from the finally block of
     * parseScreenshotAsync.
     */
    private val detectRunnable = object : Runnable {
        override fun run() {
            runDetection()
        }

        private fun runDetection() {
            captureScreenshot(loadingContext, ::parseScreenshotAsync)
        }

        private fun getIntervalMs(): Long = intervalMs

        private fun parseScreenshotAsync(
            screenDetectResult: ScreenDetectCallback
        ) {
            try {
                LogUtil.info("PageLoadingDetector", "step 3 result")
                // Everything from here through the report and repost in finally runs under the
                // lock.
                lock.lock()

                val activity = activityRef.get()
                // A collected activity stops the loop and flags an error; the finally block still
                // reports, with the end type left as it was.
                if (activity == null) {
                    LogUtil.info("PageLoadingDetector", "activity == null")
                    shouldStop = true
                    pageInfo.hasError = true
                    return
                }

                if (shouldStop()) {
                    return
                }

                // Reached after maxTryCount recorded results: with maxTryCount 3 and every screen
                // blank, the fourth callback lands here, its result is dropped and the report
                // gives type 1.
                if (pageInfo.tryDetectCount >= pageInfo.maxTryCount ||
                    isDestroyedOrFinishing(activity)
                ) {
                    LogUtil.info(
                        "PageLoadingDetector",
                        "detectRunnable() bad case >>> mark Processing!!!"
                    )
                    shouldStop = true
                    return
                }

                pageInfo.tryDetectCount++
                pageInfo.mainColorRatio = screenDetectResult.mainColorRatio
                pageInfo.numberOfColors = screenDetectResult.swatchCount.toDouble()
                pageInfo.isBlank = screenDetectResult.isBlank
                pageInfo.hasError = screenDetectResult.hasError
                // 4 marks that the latest blank result had an error; a clean result clears it so
                // the report is not suppressed.
                if (!screenDetectResult.hasError && pageInfo.detectionEndType == 4) {
                    pageInfo.detectionEndType = 1
                }

                // A non-blank screen ends the loop at once, and reportIfFinished then reports type
                // 0.
                if (!screenDetectResult.isBlank) {
                    LogUtil.info(
                        "PageLoadingDetector",
                        "detectRunnable() >>> not blank, break the loop: ${pageInfo.tryDetectCount}"
                    )
                    shouldStop = true
                    return
                }

                LogUtil.info(
                    "PageLoadingDetector",
                    "detectRunnable() >>> blank! continue the loop: ${pageInfo.tryDetectCount}, hasError ${screenDetectResult.hasError}"
                )
                // A later result without an error clears 4; reportIfFinished skips the report
                // while it is 4.
                pageInfo.detectionEndType = if (screenDetectResult.hasError) 4 else 1
            } catch (ex: Throwable) {
                // Errors are only logged; the finally block still decides whether to report or
                // repost.
                LogUtil.error(
                    "PageLoadingDetector",
                    "parseScreenshotAsync() >>> failed, ${ex.stackTraceToString()}"
                )
            } finally {
                LogUtil.info("PageLoadingDetector", "doParseScreenshotAsync finally")
                // True only while detection should continue, and only then is the runnable
                // reposted.
                if (reportIfFinished()) {
                    TaskHandlers.postLightDelayed(this, getIntervalMs())
                }
                lock.unlock()
            }
        }

        private fun shouldStop(): Boolean {
            LogUtil.info("PageLoadingDetector", "pageExits() : --- shouldStop: $shouldStop")
            return shouldStop
        }

        // Does nothing while shouldStop is false, and when stopping with end type 4 nothing is
        // reported. Otherwise 0 means not blank, 2 means blank but stopped before maxTryCount
        // results were recorded (activity gone or finishing, or stopDetecting), and 1 means blank
        // after every try.
        private fun reportIfFinished(): Boolean {
            if (shouldStop) {
                LogUtil.info(
                    "PageLoadingDetector",
                    "Finish detecting, before report pageLoading data: $pageInfo"
                )
                if (pageInfo.detectionEndType != 4) {
                    if (!pageInfo.isBlank) {
                        LogUtil.info("PageLoadingDetector", "Finish detecting, report detection type 0")
                        pageInfo.detectionEndType = 0
                    } else if (pageInfo.tryDetectCount < pageInfo.maxTryCount) {
                        LogUtil.info("PageLoadingDetector", "Finish detecting, report detection type 2")
                        pageInfo.detectionEndType = 2
                    } else {
                        LogUtil.info("PageLoadingDetector", "Finish detecting, report detection type 1")
                        pageInfo.detectionEndType = 1
                    }
                    LogUtil.info(
                        "PageLoadingDetector",
                        "Finish detecting, start report pageLoading data: $pageInfo"
                    )
                    PageMonitorReporter.reportLaunch(pageInfo.pageId, pageInfo)
                }
            }
            return !shouldStop
        }

        fun stopDetection() {
            shouldStop = true
        }
    }
}
