/*
 * Builds the config-monitor event payload. collectConfigInfo copies status, VIP flag, task counts,
 * platform, used config and extra info from a ConfigMonitorInfo task into a ConfigMonitorDetail.
 * It also sets the record's user ID from the task and stores the detail as data. Nothing happens
 * when taskInfo has another type.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo
import com.dalveren.apm.base.api.reporter.ReportData

class ConfigMonitorRecord(reportInfo: ReportData) : BaseRecord(reportInfo) {

    @Transient
    var configData: ConfigMonitorDetail = ConfigMonitorDetail()

    fun collectConfigInfo() {
        val taskInfo = getReportInfo().taskInfo
        if (taskInfo is ConfigMonitorInfo) {
            // The task's platform always replaces the "Android" default, so a collected record
            // never reports that default on its own account.
            configData.setPlatform(taskInfo.platform)
            configData.setStatus(taskInfo.status)
            configData.setVip(taskInfo.vip)
            configData.setInvokeTasks(taskInfo.invokeTasks)
            configData.setEnableTasks(taskInfo.enableTasks)
            configData.setInstallTasks(taskInfo.installTasks)
            configData.setUsedConfig(taskInfo.usedConfig)
            configData.setExtraInfo(taskInfo.extraInfo)
            // Replaces the base userId. If populateCommonFields runs after this, it overwrites the
            // value with the runtime user ID.
            setUserId(taskInfo.userId)
            setData(configData)
        }
    }

    inner class ConfigMonitorDetail {

        @SerializedName("status")
        private var status: Long = 0

        //vip user or not
        @SerializedName("is_vip")
        private var vip: Long = 0

        /**
         * The counters are Long, start at zero, and are each overwritten by collectConfigInfo.
         */
        @SerializedName("invoke_tasks")
        private var invokeTasks: Long = 0

        @SerializedName("enable_tasks")
        private var enableTasks: Long = 0

        @SerializedName("install_tasks")
        private var installTasks: Long = 0

        // android or ios
        @SerializedName("platform")
        private var platform: String = "Android"

        @SerializedName("used_config")
        private var usedConfig: String = ""

        @SerializedName("extra_info")
        private var extraInfo: String = ""

        fun setStatus(status: Long) {
            this.status = status
        }

        fun setVip(vip: Long) {
            this.vip = vip
        }

        fun setInvokeTasks(invokeTasks: Long) {
            this.invokeTasks = invokeTasks
        }

        fun setEnableTasks(enableTasks: Long) {
            this.enableTasks = enableTasks
        }

        fun setInstallTasks(installTasks: Long) {
            this.installTasks = installTasks
        }

        fun setPlatform(platform: String) {
            this.platform = platform
        }

        fun setUsedConfig(usedConfig: String) {
            this.usedConfig = usedConfig
        }

        fun setExtraInfo(extraInfo: String) {
            this.extraInfo = extraInfo
        }

    }
}
