/*
 * Builds the "HERMES_MEMORY" task from the Hermes memory toggle and its config. From
 * delayRunningTime ms after it runs, the task reads the JS heap of each page the user enters and
 * leaves through the host's AppInfoProviderExtra: the React Native heap of the page's
 * ReactContext (sampled by heapInfoSampleRate), else the DRE heap of the activity (sampled by
 * dreHeapInfoSampleRate), both drawn once per process. A page with both readings is reported.
 */
package com.dalveren.luban.module.memory.business.hermes

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.dalveren.luban.LuBanSDK
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.module.memory.data.hermes.HermesInfo
import com.dalveren.luban.module.memory.data.hermes.HermesPbInfo
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty
import java.util.concurrent.ConcurrentHashMap

class HermesMemoryTaskFactory(enableHermesMemory: Boolean, defaultConfig: CcmsApmConfig.HermesMemory?) :
    TaskFactory(enableHermesMemory, defaultConfig) {

    override fun taskName(): String = "HERMES_MEMORY"

    override fun createTask(property: TaskProperty): BaseTask = HermesMemoryTask(property)

    class HermesMemoryTask(property: TaskProperty) : BaseTask(property) {

        private val config = property.config as? CcmsApmConfig.HermesMemory ?: CcmsApmConfig.HermesMemory()
        private val rnSampled by lazy { Reporter.isSampled(config.heapInfoSampleRate) }
        private val dreSampled by lazy { Reporter.isSampled(config.dreHeapInfoSampleRate) }
        private val entries = ConcurrentHashMap<Int, Map<String, Long>>()
        private var startAt = 0L

        private fun heapInfo(activity: Activity): Map<String, Long>? {
            val extra = AppUtils.getAppStateInfo() ?: return null
            val reactContext = LuBanSDK.config?.appInfoProvider?.getReactContext(activity)
            return when {
                reactContext != null -> if (rnSampled) extra.getHermesHeapInfo(reactContext, false) else null
                dreSampled -> extra.getDreHermesHeapInfo(activity, false)
                else -> null
            }
        }

        override fun run() {
            val app = ContextState.application ?: return
            startAt = SystemClock.uptimeMillis() + config.delayRunningTime
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) {
                    if (SystemClock.uptimeMillis() < startAt) return
                    heapInfo(activity)?.let { entries[activity.hashCode()] = it }
                }

                override fun onActivityPaused(activity: Activity) {
                    val entry = entries.remove(activity.hashCode()) ?: return
                    val exit = heapInfo(activity) ?: return
                    val info = HermesInfo().also {
                        it.pageId = PageTracker.getInstance().getPageId(activity) ?: ""
                        it.entryActivityMemory = entry
                        it.exitActivityMemory = exit
                    }
                    HttpReportDispatcher.report(HermesPbInfo(info), false, ReportType.API_REPORTER)
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) {
                    entries.remove(activity.hashCode())
                }
            })
        }
    }
}
