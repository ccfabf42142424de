/*
 * Holds the fields shared by the event records and turns a record into JSON. A subclass is built
 * around a ReportData, which stays on the record but is marked transient, so Gson's default rules
 * leave it out of the output. The constructor sets every shared field to an empty or zero value.
 * populateCommonFields then copies app, session, user, OS and device values from ApmRuntimeState,
 * reportInfo and Build. The subclass puts its own detail object into data through setData before
 * toJson is called.
 */
package com.dalveren.apm.dem.reporter.data.record

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.reporter.ReportData
import com.dalveren.apm.base.gson.toJson2

abstract class BaseRecord(reportInfo: ReportData) {
    @SerializedName("app_name")
    private var appName: String

    @SerializedName("app_version")
    private var appVersion: String

    @SerializedName("app_build_id")
    private var appBuildId: String

    @SerializedName("bundle_id")
    private var bundleId: String

    @SerializedName("sdk_name")
    private var sdkName: String = "apm_android_sdk"

    @SerializedName("sdk_version")
    private var sdkVersion: String

    @SerializedName("sdk_code")
    private var sdkCode: Int

    /**
     * session ID
     */
    @SerializedName("session_id")
    private var sessionId: String

    /**
     * user ID
     */
    @SerializedName("user_id")
    private var userId: String

    /**
     * os name
     */
    @SerializedName("os_name")
    private var osName: String = "Android"

    /**
     * os version
     */
    @SerializedName("os_version")
    private var osVersion: String

    /**
     * kernel version
     */
    @SerializedName("os_kernel_version")
    private var osKernelVersion: String

    /**
     * device ID
     */
    @SerializedName("device_id")
    private var deviceId: String

    /**
     * device name
     */
    @SerializedName("device_name")
    private var deviceName: String

    /**
     * manufacturer
     */
    @SerializedName("manu_facturer")
    private var manufacturer: String

    /**
     * phone brand
     */
    @SerializedName("device_brand")
    private var deviceBrand: String

    @SerializedName("tag")
    private var tag: String

    /**
     * vip user or not
     */
    @SerializedName("vip_user")
    private var vipUser: Boolean

    @SerializedName("event_timestamp")
    private var eventTimestamp: Long

    /**
     * The per-type payload, serialized under "data". It stays null until a subclass calls setData,
     * which the collect methods do only when taskInfo has the type they expect.
     */
    @SerializedName("data")
    private var data: Any? = null

    @Transient
    @JvmField
    var reportInfo: ReportData

    /**
     * Placeholders so every field is initialised before populateCommonFields runs. A record
     * serialized without that call carries these empty strings, a zero sdkCode and eventTimestamp,
     * and vipUser false.
     */
    init {
        this.reportInfo = reportInfo
        appName = ""
        appVersion = ""
        appBuildId = ""
        bundleId = ""
        sdkVersion = ""
        sdkCode = 0
        sessionId = ""
        userId = ""
        osVersion = ""
        osKernelVersion = ""
        deviceId = ""
        deviceName = ""
        manufacturer = ""
        deviceBrand = ""
        tag = ""
        eventTimestamp = 0
        vipUser = false
    }

    /**
     * This also overwrites userId and eventTimestamp. A subclass that set them from its own task
     * info, as CrashRecord and ConfigMonitorRecord do, keeps its values only if this method runs
     * first.
     */
    open fun populateCommonFields(tag: String) {
        eventTimestamp = reportInfo.taskInfo.recordTime
        val aRS = ApmRuntimeState
        appName = aRS.params.appName
        appVersion = aRS.params.appVersion
        appBuildId = aRS.params.appBuildId
        bundleId = reportInfo.appInfo.bundleId
        sdkVersion = aRS.version
        sdkCode = aRS.versionCode

        sessionId = reportInfo.appInfo.sessionId
        // params.userId may be null, and the record then carries the literal "Unknown".
        userId = aRS.params.userId ?: "Unknown"
        osVersion = reportInfo.appInfo.osVersion
        osKernelVersion = reportInfo.appInfo.osKernelVersion
        deviceId = aRS.params.deviceId
        deviceName = Build.MODEL
        manufacturer = Build.MANUFACTURER
        deviceBrand = Build.BRAND
        vipUser = reportInfo.appInfo.isVipUser
        this.tag = tag
    }

    /**
     * runCatching swallows any exception thrown while serializing, so callers get null instead of
     * an exception and must check for it.
     */
    fun toJson(): String? {
        var json: String? = null
        kotlin.runCatching {
            json = toJson2()
        }
        return json
    }

    /** Sets the record's payload from reportInfo; each record type fills its own. */
    open fun fillRecord() {}

    fun getReportInfo(): ReportData {
        return reportInfo
    }

    fun setData(data: Any?) {
        this.data = data
    }

    fun setEventTimestamp(eventTimestamp: Long) {
        this.eventTimestamp = eventTimestamp
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }
}
