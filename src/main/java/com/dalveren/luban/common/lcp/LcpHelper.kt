/*
 * Records view and page load moments as Long values in View tags and reads them back, so a later
 * step can tell skeleton, unset and fully loaded states apart. It also keeps one cached event id
 * per page and Activity instance, reused until either changes. Work is sent to a thread pool or a
 * coroutine, chosen by a toggle, and exceptions there are logged and reported. The area helpers
 * turn lists of ViewBounds into one pixel area, using -1 to mean an empty input.
 */
package com.dalveren.luban.common.lcp

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.annotation.Keep
import androidx.annotation.WorkerThread
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.utils.encrypt.EncryptUtils
import com.dalveren.luban.threads.CoroutineDispatchers
import com.dalveren.luban.threads.ExceptionReporter
import com.dalveren.luban.threads.ThreadDispatcher
import com.dalveren.luban.threads.ThreadPools
import com.dalveren.luban.toggle.ToggleRegistryAccess
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.launch

@Keep
object LcpHelper {

    private val inThread = true

    /*
    * skeleton screen 在绘制完成后，调用 [setSkeletonScreen]
    * 真正的首页绘制完成后，调用 [setFullLoadTime]
    *
    * 注：skeleton screen 为 [setSkeletonScreen]
    *
    * -1: skeleton screen
    * 0: viewLoadedTime not set yet
    * >0: fullLoadedTime
    *
    * */
    const val VIEW_LOADED_TAG = 0x02FFFFFF
    /**
     * This is a separate tag key, so a custom time never overwrites the value stored under
     * VIEW_LOADED_TAG.
     */
    private const val APM_VIEW_LOADED_TAG = 0x02FFFFFE

    var lcpInfoListener: LcpInfoListener? = null

    /**
     * These three fields form one shared cache used only by getPageUUID. They are updated together
     * whenever the page or Activity changes.
     */
    private var pageId: String? = null

    private var activityHashCode: Int? = null

    private var uuid = ""

    fun setFullLoadTime(activity: Activity) {
        activity.window.decorView.setTag(VIEW_LOADED_TAG, SystemClock.uptimeMillis())
    }

    fun setSkeletonScreen(activity: Activity) {
        // The value is written as -1L rather than -1 so that the "as? Long" reads return it
        // instead of null.
        activity.window.decorView.setTag(VIEW_LOADED_TAG, -1L)
    }

    fun resetSkeletonScreen(activity: Activity) {
        activity.window.decorView.setTag(VIEW_LOADED_TAG, 0L)
    }

    fun setTimeOfViewLoaded(view: View) {
        view.setTag(VIEW_LOADED_TAG, SystemClock.uptimeMillis())
    }

    fun setCustomizedViewLoadedTime(view: View, time: Long) {
        view.setTag(APM_VIEW_LOADED_TAG, time)
    }

    fun resetTimeOfViewLoaded(view: View) {
        view.setTag(VIEW_LOADED_TAG, 0L)
    }

    /**
     * Returns null when no tag is set or when the tag holds something other than a Long. A
     * positive value is an uptimeMillis stamp.
     */
    fun getTimeOfViewLoaded(view: View): Long? {
        val loadTime = view.getTag(VIEW_LOADED_TAG)
        return loadTime as? Long
    }

    fun getCustomizedTimeOfViewLoaded(view: View): Long? {
        val loadTime = view.getTag(APM_VIEW_LOADED_TAG)
        return loadTime as? Long
    }

    /**
     * This uses the same -1 marker as a skeleton screen, so readers of the tag cannot tell an
     * ignored view from a skeleton.
     */
    fun ignoreView(view: View){
        view.setTag(VIEW_LOADED_TAG, -1L)
    }

    /**
     * Calling again with the same page and the same Activity instance returns the cached id. A new
     * page name, or a different Activity hash for the same page, makes a fresh id and replaces the
     * cache.
     */
    fun getPageUUID(page: String, activity: Activity): String {
        val activityHash = activity.hashCode()
        if (pageId != page || activityHashCode == null || activityHash != activityHashCode) {
            pageId = page
            activityHashCode = activityHash
            uuid = getEventId(page, activityHash)
        }
        return uuid
    }

    private fun getEventId(pageId: String, activityHash: Int): String {
        // The random UUID makes ids differ even for repeated page and hash pairs, and md5 gives
        // them a fixed-length form.
        return EncryptUtils.md5("${pageId}_${activityHash}_${UUID.randomUUID()}")
    }

    fun run(runNow: Boolean, block: () -> Unit) {
        // Since inThread is true, run always forwards to runInThread.
        if (inThread) {
            runInThread(runNow) { block() }
        } else {
            runCatching { block() }
        }
    }

    /**
     * 开启子线程执行；runNow 为 true 时直接在当前线程执行
     */
    fun runInThread(runNow: Boolean, block: () -> Unit) {
        if (runNow) {
            // When runNow is true, the block runs on the caller's thread and any exception is
            // logged and reported.
            runCatching { block() }.onFailure {
                LLog.e("LCP", "Exception in LcpSequence computing", it)
                ExceptionReporter.report(it)
            }
        } else {
            // Both paths catch Throwable inside the task, so a failing block is logged and
            // reported instead of ending the worker.
            if(ToggleRegistryAccess.isLcpExecutorEnabled()) {
                // 线程池执行
                ThreadDispatcher.instance.post {
                    try {
                        block()
                    } catch (e: Throwable) {
                        LLog.e("LCP", "Exception in LcpSequence computing", e)
                        ExceptionReporter.report(e)
                    }
                }
            }else {
                // 协程执行
                CoroutineDispatchers.scope.launch(ThreadPools.coroutine) {
                    try {
                        block()
                    } catch (e: Throwable) {
                        LLog.e("LCP", "Exception in LcpSequence computing", e)
                        ExceptionReporter.report(e)
                    }
                }
            }
        }
    }

    /**
     * 获取 ViewX 的矩形合并后的面积
     */
    @WorkerThread
    fun computeCombinedArea(bounds: List<ViewBounds>): Int {
        val rects = bounds.map {
            it.combinedRect()
        }
        // The -1 return separates an empty list from a real area of 0.
        if (rects.isEmpty()) {
            return -1
        }
        return AreaCalculator.combinedArea(ArrayList(rects))
    }

    /**
     * 获取 ViewX 的绝对坐标矩形合并后的面积
     */
    @WorkerThread
    fun computeAbsoluteCombinedArea(bounds: List<ViewBounds>): Int {
        val rects = bounds.map {
            it.absoluteRect()
        }
        if (rects.isEmpty()) {
            return -1
        }
        return AreaCalculator.combinedArea(ArrayList(rects))
    }

    /**
     * 获取 ViewX 的绝对坐标组合成的矩形的面积之和
     */
    @WorkerThread
    fun computeAbsoluteArea(bounds: List<ViewBounds>): Int {
        var totalArea = 0
        val rects = bounds.map {
            it.absoluteRect()
        }
        if (rects.isEmpty()) {
            return -1
        }
        rects.forEach {
            // Each rectangle is read as [x1, y1, x2, y2]. Because abs is used, swapped corners
            // still give a positive size: [0, 0, 10, 20] adds 200. Overlapping rectangles are
            // counted once each.
            totalArea += abs(it[2] - it[0]) * abs(it[3] - it[1])
        }
        return totalArea
    }

    /**
     * 获取 ViewX 的矩形（浮点坐标）的面积之和
     */
    @WorkerThread
    @Suppress("unused")
    fun computeArea(bounds: List<ViewBounds>): Int {
        var totalArea = 0F
        val rects = bounds.map {
            it.floatRect()
        }
        if (rects.isEmpty()) {
            return -1
        }
        rects.forEach {
            totalArea += abs(it[2] - it[0]) * abs(it[3] - it[1])
        }
        // The sum is kept as a Float and truncated only at the end: two 1.5×1.5 rectangles total
        // 4.5 and return 4.
        return totalArea.toInt()
    }

    /**
     * Callbacks set through lcpInfoListener, which let the host app mark views to skip in LCP
     * statistics or in the LCP calculation for an Activity.
     */
    interface LcpInfoListener {
        /**
         * 根据 View 忽略 LCP 统计的 View
         */
        @Suppress("Unused")
        fun isIgnoredView(view: View): Boolean

        /**
         * 根据 Activity/View 忽略 LCP 计算的 View
         */
        fun isExcludeViewInLcp(activity: Activity?, view: View): Boolean
    }
}
