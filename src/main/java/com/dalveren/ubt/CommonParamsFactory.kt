package com.dalveren.ubt

import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.deviceInfo.DeviceInfoManager
import com.dalveren.shopeetracker.utils.NetworkUtils

object CommonParamsFactory {
    /**
     * Each call builds a new snapshot, so wifi and the tracker meta are read when it is created.
     * sdkVersion and os match the values TrackingEvent sets.
     */
    fun create(): CommonParams {
        val tracker = ShopeeTracker.getInstance()
        val meta = tracker.trackingMeta

        return CommonParams().also {
            it.cookies = meta.cookies
            it.locale = meta.locale
            it.appVersion = meta.app_version
            it.clientIp = meta.client_ip
            it.appId = meta.appId
            it.advertisingId = meta.advertising_id
            it.installChannel = meta.install_channel
            it.fingerPrint = meta.finger_print
            it.os = "android"
            it.osVersion = DeviceInfoManager.androidVersion
            it.brand = DeviceInfoManager.brand
            it.model = DeviceInfoManager.model
            it.sdkVersion = "4.0.0"
            it.wifi = NetworkUtils.isWiFiNetwork()
        }
    }
}
