/*
 * One report as handed to the reporters: the task's collected info, the common device info read
 * when the report was built, and the module's config (null when the module has none).
 */
package com.dalveren.apm.base.api.reporter

import android.os.Build
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig
import com.dalveren.apm.base.api.info.DeviceInfo
import com.dalveren.apm.base.api.info.TaskInfo

class ReportData(
    val taskInfo: TaskInfo,
    val deviceInfo: DeviceInfo,
    val config: BaseModuleConfig?
) {
    /** The collected info; the record builders cast it to their module's info type. */
    val data: TaskInfo
        get() = taskInfo

    val info: TaskInfo
        get() = taskInfo

    fun taskInfo(): TaskInfo = taskInfo

    val appInfo: AppInfo by lazy { AppInfo(deviceInfo) }

    class AppInfo(deviceInfo: DeviceInfo) {
        val bundleId: String = deviceInfo.applicationId
        val sessionId: String = deviceInfo.sessionId
        val osVersion: String = Build.VERSION.RELEASE ?: ""
        val osKernelVersion: String = System.getProperty("os.version") ?: ""
        val isVipUser: Boolean = deviceInfo.isVip
    }
}
