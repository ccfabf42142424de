/*
 * Builds the "MEMORY_USAGE" task from the memory usage toggle and its config. The task starts
 * startRecordDelay ms after it runs and then reads the process memory every sampleInterval ms on
 * its own thread. A record opens when a page is entered and closes, and is reported, when another
 * page takes its place (trigger 1), when reportInterval ms passed (trigger 0, the page's record then
 * opens anew) or when the system asks the app to trim memory (trigger 2, with the trim level as
 * warning level). The thread names are added when the thread count passes the config's ceiling
 * and the thread-name rate samples it.
 */
package com.dalveren.luban.module.memory.business

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.os.SystemClock
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.page.ActivityStack
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.module.memory.data.MemoryInfo
import com.dalveren.luban.module.memory.data.MemoryPbInfo
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty
import java.io.File

class MemoryUsageTaskFactory(enableMemoryUsage: Boolean, defaultConfig: CcmsApmConfig.MemoryUsageMonitor?) :
    TaskFactory(enableMemoryUsage, defaultConfig) {

    override fun taskName(): String = "MEMORY_USAGE"

    override fun createTask(property: TaskProperty): BaseTask = MemoryUsageTask(property)

    private class Snapshot(
        val time: Long,
        val totalPss: Long,
        val nativePss: Long,
        val dalvikPss: Long,
        val javaHeapUsed: Long,
        val gcCount: Long,
        val gcTime: Long,
        val blockGcCount: Long,
        val blockGcTime: Long,
        val summary: Map<String, String>,
    )

    private class PageRecord(val pageId: String, val base: Snapshot) {
        var peak: Snapshot = base
        var peakPageId: String = pageId
    }

    class MemoryUsageTask(property: TaskProperty) : BaseTask(property) {

        private val config = property.config as? CcmsApmConfig.MemoryUsageMonitor ?: CcmsApmConfig.MemoryUsageMonitor()
        private lateinit var handler: Handler
        private var record: PageRecord? = null

        @Volatile
        private var activityCount = 0

        private val sample = object : Runnable {
            override fun run() {
                onSample()
                handler.postDelayed(this, config.sampleInterval)
            }
        }

        override fun run() {
            val app = ContextState.application ?: return
            val thread = HandlerThread("luban-memory").apply { start() }
            handler = Handler(thread.looper)
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activityCount++ }
                override fun onActivityDestroyed(activity: Activity) { activityCount-- }
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityResumed(activity: Activity) = Unit
                override fun onActivityPaused(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            })
            app.registerComponentCallbacks(object : ComponentCallbacks2 {
                override fun onTrimMemory(level: Int) {
                    handler.post { close(TRIGGER_WARNING, level, reopen = true) }
                }
                override fun onConfigurationChanged(newConfig: Configuration) = Unit
                @Deprecated("Deprecated in Java")
                override fun onLowMemory() = Unit
            })
            handler.postDelayed(sample, config.startRecordDelay)
        }

        /** An ART runtime statistic; -1 before Android M, which has none. */
        private fun runtimeStat(name: String): Long =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Debug.getRuntimeStat(name)?.toLongOrNull() ?: -1 else -1

        private fun snapshot(): Snapshot {
            val info = Debug.MemoryInfo()
            Debug.getMemoryInfo(info)
            val runtime = Runtime.getRuntime()
            return Snapshot(
                time = SystemClock.uptimeMillis(),
                totalPss = info.totalPss.toLong(),
                nativePss = info.nativePss.toLong(),
                dalvikPss = info.dalvikPss.toLong(),
                javaHeapUsed = (runtime.totalMemory() - runtime.freeMemory()) / 1024,
                gcCount = runtimeStat("art.gc.gc-count"),
                gcTime = runtimeStat("art.gc.gc-time"),
                blockGcCount = runtimeStat("art.gc.blocking-gc-count"),
                blockGcTime = runtimeStat("art.gc.blocking-gc-time"),
                summary = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) info.memoryStats else emptyMap(),
            )
        }

        private fun onSample() {
            val pageId = PageTracker.getCurrentPage().pageId
            val now = snapshot()
            val current = record
            when {
                current == null -> record = PageRecord(pageId, now)
                current.pageId != pageId -> {
                    close(TRIGGER_PAGE, 0, reopen = false)
                    record = PageRecord(pageId, now)
                }
                now.time - current.base.time >= config.reportInterval -> close(TRIGGER_INTERVAL, 0, reopen = true)
                now.totalPss > current.peak.totalPss -> {
                    current.peak = now
                    current.peakPageId = pageId
                }
            }
        }

        /** "Name:  value kB" lines of /proc/self/status, in KB (or the count for Threads). */
        private fun status(): Map<String, Long> = runCatching {
            File("/proc/self/status").readLines().mapNotNull { line ->
                val parts = line.split(":", limit = 2)
                val value = parts.getOrNull(1)?.trim()?.split(" ")?.firstOrNull()?.toLongOrNull()
                if (value == null) null else parts[0] to value
            }.toMap()
        }.getOrDefault(emptyMap())

        /** The soft limit of a row of /proc/self/limits, -1 when unlimited or unknown. */
        private fun limit(name: String): Int = runCatching {
            File("/proc/self/limits").readLines().firstOrNull { it.startsWith(name) }
                ?.substring(name.length)?.trim()?.split(Regex("\\s+"))?.firstOrNull()?.toIntOrNull()
        }.getOrNull() ?: -1

        private fun close(trigger: Int, warningLevel: Int, reopen: Boolean) {
            val current = record ?: return
            val end = snapshot()
            val status = status()
            val context = ContextState.context
            val device = context?.let {
                runCatching {
                    val manager = it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    ActivityManager.MemoryInfo().also { mem -> manager.getMemoryInfo(mem) }
                }.getOrNull()
            }
            val threadCount = status["Threads"]?.toInt() ?: Thread.activeCount()
            val info = MemoryInfo().apply {
                sessionDuration = AppUtils.AppTracker.getProcessDuration()
                appStatus = if (ActivityStack.getTopActivityRef()?.get()?.hasWindowFocus() == true) 1 else 0
                deviceAvailableMemory = (device?.availMem ?: 0) / 1024
                deviceUsedMemory = ((device?.totalMem ?: 0) - (device?.availMem ?: 0)) / 1024
                pageBaseMemory = current.base.totalPss
                pagePeekMemory = maxOf(current.peak.totalPss, end.totalPss)
                pageEndMemory = end.totalPss
                pagePeakUsedMemory = pagePeekMemory - current.base.totalPss
                pageUsedMemory = end.totalPss - current.base.totalPss
                pageStayTime = end.time - current.base.time
                pageStayDuration = pageStayTime / 1000
                triggerType = trigger
                this.warningLevel = warningLevel
                peekNatviePss = current.peak.nativePss
                peekDalvikPss = current.peak.dalvikPss
                peekDalvikHeapUsed = current.peak.javaHeapUsed
                baseNatviePss = current.base.nativePss
                baseDalvikPss = current.base.dalvikPss
                baseDalvikHeapUsed = current.base.javaHeapUsed
                endNatviePss = end.nativePss
                endDalvikPss = end.dalvikPss
                endDalvikHeapUsed = end.javaHeapUsed
                maxJvmMemory = Runtime.getRuntime().maxMemory() / 1024
                vmSize = status["VmSize"] ?: -1
                vmPeek = status["VmPeak"] ?: -1
                is32Bit = if (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Process.is64Bit())) 0 else 1
                vmRss = status["VmRSS"] ?: -1
                fdCount = File("/proc/self/fd").list()?.size ?: -1
                fdLimit = limit("Max open files")
                this.threadCount = threadCount
                threadLimit = limit("Max processes")
                peekPageId = current.peakPageId
                summaryInfo = GsonHelper.toJson(end.summary)
                gcInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Debug.getRuntimeStat("art.gc.gc-count-rate-histogram") ?: "" else ""
                if (threadCount > config.threadCellingCount && Reporter.isSampled(config.threadNameSampleRate)) {
                    threadNames = Thread.getAllStackTraces().keys.joinToString(",") { it.name }
                }
                gcCount = end.gcCount
                gcTime = end.gcTime
                blockGcCount = end.blockGcCount
                blockGcTime = end.blockGcTime
                activityCount = this@MemoryUsageTask.activityCount
                pageBaseGcCount = current.base.gcCount
                pageBaseGcTime = current.base.gcTime
                pageBaseBlockGcCount = current.base.blockGcCount
                pageBaseBlockGcTime = current.base.blockGcTime
                pageBaseJavaHeapUsed = current.base.javaHeapUsed
            }
            HttpReportDispatcher.report(MemoryPbInfo(info), false, ReportType.API_REPORTER)
            record = if (reopen) PageRecord(current.pageId, end) else null
        }

        companion object {
            private const val TRIGGER_INTERVAL = 0
            private const val TRIGGER_PAGE = 1
            private const val TRIGGER_WARNING = 2
        }
    }
}
