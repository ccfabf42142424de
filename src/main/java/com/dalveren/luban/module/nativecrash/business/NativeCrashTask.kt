/*
 * Builds the "NATIVE_CRASH" task from the report toggle and the bugsnag monitor config. When it
 * runs it becomes the task NativeCrashCommon hands native crashes to, uploads the crashes earlier
 * runs left and reads the native event files of other processes. onNativeCrash writes the crash as a
 * portal event (unhandled, "c" frames, the crashed thread) into the module's cache folder, uploads
 * it synchronously (the process is about to end) and then sends the native log as the event's
 * extra data.
 */
package com.dalveren.luban.module.nativecrash.business

import com.dalveren.luban.api.nativecrash.NativeCrashModuleApi
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.extension.createFile
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.reporter.ReportScene
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.portal.PortalUtils
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty
import com.dalveren.luban.threads.CoroutineDispatchers
import java.io.File
import java.util.UUID
import kotlin.concurrent.withLock

class NativeCrashTask(enabled: Boolean, config: CcmsApmConfig.BugsnagMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "NATIVE_CRASH"

    override fun createTask(property: TaskProperty): BaseTask = object : BaseTask(property) {
        override fun run() {
            NativeCrashCommon.setNativeCrashTask(this@NativeCrashTask)
            val api = api() ?: return
            CoroutineDispatchers.launch(CoroutineDispatchers.ioDispatcher) { api.reportExistsData(null) }
            NativeCrashCommon.tryReportNativeEvent()
        }
    }

    fun onNativeCrash(
        isMainThread: Boolean,
        crashThreadName: String,
        errClass: String,
        errMsg: String,
        nativeLogPath: String?,
        intentObjs: List<PortalInfo.StacktraceElement>?,
        abortMessage: String?,
    ) {
        if (!NativeCrashModule.getShouldCollectData()) {
            return
        }
        val api = api() ?: return
        val uuid = UUID.randomUUID().toString()
        val exception = PortalInfo.ExceptionInfo().also {
            it.errorClass = errClass
            it.message = if (abortMessage.isNullOrEmpty()) errMsg else "$errMsg $abortMessage"
            it.type = "c"
            it.stacktrace = intentObjs
        }
        val event = PortalInfo.Event().also { event ->
            event.context = PortalUtils.context()
            event.isSampled = if (NativeCrashCommon.isAttributeSampled) 1 else 0
            event.severity = "error"
            event.severityReason = PortalUtils.severityReason("unhandledException", errClass)
            event.unhandled = true
            event.exceptions = listOf(exception)
            event.threads = listOf(PortalInfo.ThreadInfo().also {
                it.name = crashThreadName
                it.type = "c"
                it.stacktrace = intentObjs
                it.errorReportingThread = true
            })
            event.projectPackages = PortalUtils.projectPackages()
            event.user = PortalUtils.user()
            event.metaData = PortalUtils.metaData()
            event.breadcrumbs = PortalUtils.breadcrumbs()
            event.app = PortalUtils.app()
            event.device = PortalUtils.device()
            event.session = PortalUtils.session()
            event.commonInfo = PortalUtils.commonInfo()
            event.eventType = EventType.NATIVE_CRASH.eventTypeName
            event.eventUuid = uuid
            event.extra = PortalUtils.extra().also { it.extraData["main_thread"] = isMainThread.toString() }
        }
        val json = GsonHelper.toJson(PortalInfo().also {
            it.apiKey = PortalUtils.apiKey()
            it.payloadVersion = PortalUtils.payloadVersion()
            it.events = listOf(event)
        })
        val file = api.fileLock().withLock {
            api.cacheDir().createFile(extension = "json")?.also { out -> FileCacheUtils.writeToFile(out) { it.append(json) } }
        }
        if (file == null) {
            LLog.w(TAG, "native crash not written")
            return
        }
        api.reportSync(file, uuid)
        nativeLogPath?.let { api.reportNativeCrashExtraData(uuid, File(it), ReportScene.RUNTIME.value) }
    }

    private fun api(): NativeCrashModuleApi? =
        SpearRegistry.providers()[NativeCrashModuleApi::class.java]?.invoke() as? NativeCrashModuleApi

    private companion object {
        const val TAG = "NATIVE_CRASH_Task"
    }
}
