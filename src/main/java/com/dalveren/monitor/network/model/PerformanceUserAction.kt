/*
 * Wraps a performance record as a tracker user action whose payload is a JSON string. The first
 * constructor builds a NetWorkEvent from the tracker singleton's context, config and tracking
 * metadata plus device details, then serializes it with GsonUtils. The second constructor takes an
 * id and a ready payload. getActionData returns the stored string and getType always reports 3.
 */
package com.dalveren.monitor.network.model

import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.deviceInfo.DeviceInfoManager
import com.dalveren.shopeetracker.model.UserAction
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.shopeetracker.utils.NetworkUtils

/**
 * @Description 封装数据类
 */
class PerformanceUserAction : UserAction {

    private var action: String

    override fun getActionData(): String {
        return action
    }

    override fun getType(): Int {
        return 3
    }

    constructor(data: PerformanceData) : super(0) {
        val context = ShopeeTracker.getInstance().context
        val config = ShopeeTracker.getInstance().configInstance
        val trackingMeta = ShopeeTracker.getInstance().trackingMeta
        val mNetWorkEvent = NetWorkEvent().apply {
            version = "v1"
            deviceid = DeviceInfoManager.getFingerPrint()
            country = trackingMeta.locale
            platform = "android"
            networkType = NetworkUtils.getNetWorkStatus(context)
            os = "android"
            osVersion = DeviceInfoManager.getAndroidVersion()
            brand = DeviceInfoManager.getBrand()
            model = DeviceInfoManager.getModel()
            appVersion = trackingMeta.app_version
            appId = trackingMeta.appId
            type = data.type
            this.data = data
            // userid and rnVersion are set only when configInstance is non-null; otherwise they
            // keep NetWorkEvent's defaults.
            config?.let {
                userid = it.userId
                rnVersion = it.rnVersion
            }
        }
        action = GsonUtils.toJson(mNetWorkEvent, false)
    }

    /**
     * Uses the given payload as is, with no event building or serialization.
     */
    constructor(id: Long, value: String) : super(id) {
        action = value
    }
}
