/*
 * Turns a caught throwable into a portal event file and hands the file to the module's upload.
 * The event carries the throwable and its causes, the given threads' stacks (the crashed thread
 * marked), the extra map and the SDK state of PortalUtils; it is written as JSON under the
 * module's file lock into its cache folder, marked unhandled for a crash. With reportInMainThread
 * the file is written on the calling thread, otherwise on the IO dispatcher.
 */
package com.dalveren.luban.common.utils.portal

import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.extension.createFile
import com.dalveren.luban.base.filecache.service.FileCacheDir
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.threads.CoroutineDispatchers
import java.io.File
import java.util.UUID
import java.util.concurrent.locks.Lock
import kotlin.concurrent.withLock

object PortalReporter {

    private const val TAG = "PortalReporter"

    private fun frames(trace: Array<StackTraceElement>, packages: List<String>): List<PortalInfo.StacktraceElement> =
        trace.map { element ->
            PortalInfo.StacktraceElement().also {
                it.method = "${element.className}.${element.methodName}"
                it.file = element.fileName
                it.lineNumber = element.lineNumber
                it.inProject = packages.any { p -> element.className.startsWith(p) }
            }
        }

    private fun exceptions(t: Throwable, packages: List<String>): List<PortalInfo.ExceptionInfo> =
        generateSequence(t) { it.cause.takeIf { cause -> cause !== it } }.take(10).map { e ->
            PortalInfo.ExceptionInfo().also {
                it.errorClass = e.javaClass.name
                it.message = e.message
                it.type = "android"
                it.stacktrace = frames(e.stackTrace, packages)
            }
        }.toList()

    fun reportThrowable(
        t: Throwable,
        eventType: EventType,
        fileLock: Lock,
        fileMgr: FileCacheDir,
        report: (File) -> Any?,
        extraMapInfo: Map<String, String>?,
        uuid: String?,
        attributeSampled: Boolean,
        stackInfos: Map<Thread, Array<StackTraceElement>>? = null,
        crashedThread: Thread? = null,
        reportInMainThread: Boolean,
        unhandled: Boolean = false,
    ) {
        val write = {
            val packages = PortalUtils.projectPackages()
            val event = PortalInfo.Event().also { event ->
                event.context = PortalUtils.context()
                event.isSampled = if (attributeSampled) 1 else 0
                event.severity = if (unhandled) "error" else "warning"
                event.severityReason = PortalUtils.severityReason(if (unhandled) "unhandledException" else "handledException", null)
                event.unhandled = unhandled
                event.exceptions = exceptions(t, packages)
                event.threads = stackInfos?.map { (thread, trace) ->
                    PortalInfo.ThreadInfo().also {
                        it.threadId = thread.id
                        it.name = thread.name
                        it.type = "android"
                        it.stacktrace = frames(trace, packages)
                        it.errorReportingThread = thread === crashedThread
                    }
                }
                event.projectPackages = packages
                event.user = PortalUtils.user()
                event.metaData = PortalUtils.metaData()
                event.breadcrumbs = PortalUtils.breadcrumbs()
                event.app = PortalUtils.app()
                event.device = PortalUtils.device()
                event.session = PortalUtils.session()
                event.commonInfo = PortalUtils.commonInfo()
                event.eventType = eventType.eventTypeName
                event.eventUuid = uuid ?: UUID.randomUUID().toString()
                event.extra = PortalUtils.extra().also { extra -> extraMapInfo?.let { extra.extraData.putAll(it) } }
            }
            val portalInfo = PortalInfo().also {
                it.apiKey = PortalUtils.apiKey()
                it.payloadVersion = PortalUtils.payloadVersion()
                it.events = listOf(event)
            }
            val json = GsonHelper.toJson(portalInfo)
            val file = fileLock.withLock {
                fileMgr.createFile(extension = "json")?.also { out -> FileCacheUtils.writeToFile(out) { it.append(json) } }
            }
            if (file == null) {
                LLog.w(TAG, "${eventType.eventTypeName} not written")
            } else {
                report(file)
            }
        }
        if (reportInMainThread) {
            write()
        } else {
            CoroutineDispatchers.launch(CoroutineDispatchers.ioDispatcher) { write() }
        }
    }
}
