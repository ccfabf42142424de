/*
 * Builds one Gson-serialized tracking event inside its constructor. Builder fields are copied
 * first. Device, network, session and page values are then read from DeviceInfoManager,
 * NetworkUtils, SessionManager and PageManager. App and user values come from the ShopeeTracker
 * meta and config only when those are non-null. View and auto_view events go to BundleEventCache,
 * which may add bundle entries to data, and every event is then passed to
 * UserPathManager.routeEvent.
 */
package com.dalveren.ubt.model

import com.google.gson.annotations.SerializedName
import com.dalveren.autotracker.PageManager
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.deviceInfo.DeviceInfoManager
import com.dalveren.shopeetracker.manager.SessionManager
import com.dalveren.shopeetracker.utils.NetworkUtils
import com.dalveren.ubt.BundleEventCache
import com.dalveren.userpath.UserPathManager

/**
 * Constructing an instance has side effects: it may set the current page type, it may take the
 * cached bundle, and it always calls UserPathManager.routeEvent.
 */
class TrackingEvent(builder: TrackingEventBuilder) {
    @SerializedName("pre_s")
    var preSource: PreSource? = null

    @SerializedName("lv_id")
    var lastViewId: String? = null

    @SerializedName("is_back")
    var isBack:Boolean? = null//连续两个view事件的返回关系

    @SerializedName("v_id")
    var viewId: String? = null

    @SerializedName("operation")
    var operation: String = ""

    @SerializedName("page_type")
    var pageType: String = ""

    @SerializedName("page_section")
    var pageSection: String = ""

    @SerializedName("target_type")
    var targetType: String = ""

    /**
     * Starts at 0 in init and takes the meta install_channel only when trackingMeta is non-null.
     */
    @SerializedName("install_channel")
    var installChannel: Int?

    @SerializedName("event_timestamp")
    val eventTimestamp: Long

    @SerializedName("sdk_version")
    var sdkVersion: String

    @SerializedName("os")
    var os: String

    @SerializedName("platform")
    val platform: String

    @SerializedName("type")
    val eventType: String

    /**
     * Holds the builder data; for view and auto_view events it may be replaced by a merged copy
     * from BundleEventCache.
     */
    @SerializedName("data")
    var data: Map<String, Any>? = null

    @SerializedName("auto_view_id")
    var autoViewId: String? = null

    @SerializedName("domain")
    var domain: String? = null

    @SerializedName("user_agent")
    var userAgent: String? = null

    @SerializedName("usage_id")
    var usageId: Int? = null

    @SerializedName("os_version")
    var osVersion: String?

    @SerializedName("brand")
    var brand: String?

    @SerializedName("model")
    var model: String?

    @SerializedName("device_id")
    var deviceId: String?

    @SerializedName("wifi")
    var wifi: Boolean?

    @SerializedName("de_device_id")
    var deDeviceId: String?

    @SerializedName("platform_implementation")
    var platformImplementation: String?

    @SerializedName("session_id")
    var sessionId: String?

    @SerializedName("sequence_id")
    var sequenceId: Long?

    @SerializedName("civ_id")
    var civId: String?

    @SerializedName("last_civ_id")
    var lastCivId: String?

    // 将app info数据设置到event
    @SerializedName("app_id")
    var appId: Int? = null

    @SerializedName("app_version")
    var appVersion: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("signature")
    var signature: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("advertising_id")
    var advertisingId: String? = null

    // 将config info数据设置到event
    @SerializedName("user_id")
    var userId: Long? = null

    @SerializedName("ab_test")
    var abTest: String? = null

    @SerializedName("rn_version")
    var rnVersion: String? = null

    // 此处需要判断事件sequence_id<=10、<=50且为5的倍数，check dfpSps
    @SerializedName("dfp_sps")
    var dfpSps: String? = null


    init {
        this.installChannel =  0
        this.operation = builder.operation
        this.pageType = builder.pageType
        this.pageSection = builder.pageSection
        this.targetType = builder.targetType
        this.data = builder.data
        this.autoViewId = builder.autoViewId
        this.domain = builder.domain
        this.userAgent = builder.userAgent
        this.usageId = builder.usageId
        // Captured when the event is constructed, in epoch milliseconds.
        this.eventTimestamp = System.currentTimeMillis()
        this.os = "android"
        this.platform = "android"
        this.eventType = "v4"
        this.osVersion = DeviceInfoManager.androidVersion
        this.brand = DeviceInfoManager.brand
        this.model = DeviceInfoManager.model
        // The meta finger_print below overwrites deviceId whenever trackingMeta is non-null, while
        // deDeviceId keeps the DeviceInfoManager value.
        this.deviceId = DeviceInfoManager.fingerPrint
        this.wifi = NetworkUtils.isWiFiNetwork()
        this.sdkVersion = "4.0.0"
        this.deDeviceId = DeviceInfoManager.fingerPrint
        // A null or empty builder value falls back to "android"; the civ ids below fall back to
        // PageManager the same way.
        this.platformImplementation = if (builder.platformImplementation.isNullOrEmpty()) "android" else builder.platformImplementation
        this.sessionId = SessionManager.sessionId
        this.sequenceId = SessionManager.sequenceId
        this.civId = if (builder.civId.isNullOrEmpty())  PageManager.curCivId() else builder.civId
        this.lastCivId = if (builder.lastCivId.isNullOrEmpty())  PageManager.lastCivId() else builder.lastCivId

        val tracker = ShopeeTracker.getInstance()
        // If trackingMeta is null, the app fields stay null and installChannel stays 0.
        tracker.trackingMeta?.let {
            this.appId = it.appId
            this.appVersion = it.app_version
            this.country = it.locale
            // signature and token come from two cookie fields and stay null when cookies is null.
            this.signature = it.cookies?.SPC_T_ID
            this.token = it.cookies?.SPC_T_IV
            this.advertisingId = it.advertising_id
            this.deviceId = it.finger_print
            this.installChannel = it.install_channel
        }

        tracker.configInstance?.let {
            this.userId = it.getUserId()
            this.abTest = it.getAbtestSignature()
            this.rnVersion = it.getRNVersion()
            val seqId = sequenceId
            // Sequence ids up to 10, and multiples of 5 up to 50, get dfpSps; for example, 7 and
            // 45 qualify, while 12, 47 and 55 do not.
            if (seqId != null && (seqId <= 10 || (seqId <= 50 && seqId % 5 == 0L))) {
                dfpSps = it.getFingerPrint()
            }
        }

        // view 与 auto_view 事件交由 BundleEventCache 合并缓存的 bundle 数据
        when(this.operation) {
            "view" -> {
                // Only view events update the current page type; auto_view does not.
                PageManager.setCurPageType(pageType)
                BundleEventCache.handleEvent(this)
            }
            "auto_view" -> {
                BundleEventCache.handleEvent(this)
            }
        }

        // Runs last, so routing sees every field filled above and any merged bundle data.
        UserPathManager.routeEvent(this)
    }
}
