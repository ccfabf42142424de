/*
 * Builds the "STORAGE" task. The task measures the app's storage and reports it at most once per
 * sample interval of the storage config; the time of the last report is kept across launches.
 */
package com.dalveren.luban.module.storage.business

import android.content.Context
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.storage.data.StoragePbInfo
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty
import com.dalveren.luban.threads.CoroutineDispatchers

class StorageTaskFactory(toggleConfig: Boolean, storageConfig: CcmsApmConfig.StorageMonitor?) :
    TaskFactory(toggleConfig, storageConfig) {

    override fun taskName(): String = "STORAGE"

    override fun createTask(property: TaskProperty): BaseTask = StorageTask(property)

    class StorageTask(property: TaskProperty) : BaseTask(property) {

        override fun run() {
            val config = property.config as? CcmsApmConfig.StorageMonitor ?: CcmsApmConfig.StorageMonitor()
            val prefs = ContextState.context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE) ?: return
            val now = System.currentTimeMillis()
            if (now - prefs.getLong(KEY_LAST, 0L) < config.sampleInterval) {
                LLog.d(TAG, "storage reported within the interval")
                return
            }
            CoroutineDispatchers.launch(CoroutineDispatchers.ioDispatcher) {
                val info = StorageSizeCalculator(config).calculateInfo()
                LLog.d(TAG, "storage collected: $info")
                HttpReportDispatcher.report(StoragePbInfo(info), false, ReportType.API_REPORTER)
                prefs.edit().putLong(KEY_LAST, now).apply()
            }
        }

        companion object {
            private const val TAG = "STORAGE_Task"
            private const val PREFS = "luban_storage"
            private const val KEY_LAST = "last_report_time"
        }
    }
}
