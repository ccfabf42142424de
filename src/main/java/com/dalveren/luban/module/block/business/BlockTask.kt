/*
 * Watches the main thread for blocks. A watchdog thread posts a tick to the main looper and waits
 * for it: when the tick has not run after uiLagStackThreshold ms the main thread's stack is taken,
 * and when it finally ran later than uiLagThreshold ms after it was posted the block is recorded.
 * A block the host reports (reportBlock) is recorded too when the config's input rate samples it.
 * A record is one "lag" (or the host's type, lower case) event of the portal format with the
 * stack; it is written under the block module's file lock into its cache folder and handed to the
 * module for upload.
 */
package com.dalveren.luban.module.block.business

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import com.dalveren.luban.api.block.BlockInfo2
import com.dalveren.luban.api.block.BlockModuleApi
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.extension.createFile
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskProperty
import java.util.UUID

class BlockTask(property: TaskProperty) : BaseTask(property), BlockModuleReporter {

    private val config: CcmsApmConfig.BlockMonitor =
        property.config as? CcmsApmConfig.BlockMonitor ?: CcmsApmConfig.BlockMonitor()

    private val main = Handler(Looper.getMainLooper())
    private lateinit var watchdog: Handler

    @Volatile
    private var tickRan = true
    private var tickPosted = 0L
    private var stack: Array<StackTraceElement>? = null

    private val check = object : Runnable {
        override fun run() {
            if (tickRan) {
                tickRan = false
                stack = null
                tickPosted = SystemClock.uptimeMillis()
                main.post {
                    tickRan = true
                    val blocked = SystemClock.uptimeMillis() - tickPosted
                    val trace = stack
                    if (blocked >= config.uiLagThreshold && trace != null) {
                        val start = tickPosted
                        watchdog.post { record("lag", trace, start, start + blocked) }
                    }
                }
                watchdog.postDelayed(this, config.uiLagStackThreshold)
            } else {
                if (stack == null) {
                    stack = Looper.getMainLooper().thread.stackTrace
                }
                watchdog.postDelayed(this, config.uiLagStackThreshold)
            }
        }
    }

    override fun run() {
        val thread = HandlerThread("luban-block").apply { start() }
        watchdog = Handler(thread.looper)
        watchdog.post(check)
    }

    override fun reportBlock(type: BlockInfo2, stackTraces: Array<StackTraceElement>, startTime: Long, endTime: Long) {
        if (!Reporter.isSampled(config.inputSampleRate)) {
            return
        }
        record(type.name.lowercase(), stackTraces, startTime, endTime)
    }

    private fun record(type: String, trace: Array<StackTraceElement>, startTime: Long, endTime: Long) {
        val api = SpearRegistry.providers()[BlockModuleApi::class.java]?.invoke() as? BlockModuleApi ?: return
        val event = PortalInfo.Event().apply {
            eventType = type
            eventUuid = UUID.randomUUID().toString()
            context = PageTracker.getCurrentPage().pageId
            severity = "info"
            unhandled = false
            isMainThreadBlocked = 1
            exceptions = listOf(PortalInfo.ExceptionInfo().apply {
                errorClass = "MainThreadBlock"
                message = "main thread blocked ${endTime - startTime} ms"
                this.type = "android"
                stacktrace = trace.map { element ->
                    PortalInfo.StacktraceElement().apply {
                        method = "${element.className}.${element.methodName}"
                        file = element.fileName
                        lineNumber = element.lineNumber
                    }
                }
            })
        }
        val json = GsonHelper.toJson(PortalInfo().apply { events = listOf(event) })
        val lock = api.fileLock()
        lock.lock()
        val file = try {
            api.cacheDir().createFile(extension = "json")?.also { out ->
                FileCacheUtils.writeToFile(out) { it.append(json) }
            }
        } finally {
            lock.unlock()
        }
        if (file == null) {
            LLog.w(TAG, "block record not written")
            return
        }
        api.reportBlockData(file)
    }

    companion object {
        private const val TAG = "BLOCK_Task"
    }
}
