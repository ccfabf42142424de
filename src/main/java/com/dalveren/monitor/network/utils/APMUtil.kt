/*
 * Builds one network performance event and returns it as a JSON string. generatePerformanceData
 * reads the shared ShopeeTracker singleton for its context, tracking metadata and optional config.
 * It fills a NetWorkEvent with device, app and network fields plus the caller's PerformanceData,
 * then serializes it with GsonUtils. NTPHelper supplies the event time as a pair: the timestamp to
 * use, and a flag that decides whether NTP details are attached.
 */
package com.dalveren.monitor.network.utils

import android.content.Context
import com.dalveren.monitor.network.model.NetWorkEvent
import com.dalveren.monitor.network.model.PerformanceData
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.deviceInfo.DeviceInfoManager
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerConfigInterface
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.shopeetracker.utils.NTPHelper
import com.dalveren.shopeetracker.utils.NetworkUtils

object APMUtil {

    /**
     * Returns the JSON for data, with the event type copied from data.type. When the tracker has
     * no config, userid and rnVersion are left unset.
     */
    fun generatePerformanceData(data: PerformanceData): String {
        var context: Context = ShopeeTracker.getInstance().context
        var config: ShopeeTrackerConfigInterface? = ShopeeTracker.getInstance().configInstance
        var performanceEvent = NetWorkEvent().apply {
            var trackingMeta = ShopeeTracker.getInstance().trackingMeta
            // The raw device time is kept so that it can be compared with the timestamp returned
            // below.
            val currentTimeMillis = System.currentTimeMillis()
            val timeResult = NTPHelper.getTimeStamp(currentTimeMillis)
            val timestamp = timeResult.first
            val enableNTP = timeResult.second
            eventTimestamp = timestamp
            version = "v1"
            deviceid = DeviceInfoManager.getFingerPrint()
            country = trackingMeta.locale
            platform = trackingMeta.platform.value
            networkType = NetworkUtils.getNetWorkStatus(context)
            os = "android"
            osVersion = DeviceInfoManager.getAndroidVersion()
            brand = DeviceInfoManager.getBrand()
            model = DeviceInfoManager.getModel()
            appVersion = trackingMeta.app_version
            appId = trackingMeta.appId
            type = data.type
            this.data = data

            config?.let {
                userid = it.userId
                rnVersion = it.getRNVersion()
            }

            // When the timestamp comes from NTP, record it and keep the device clock value if it differs
            if (enableNTP) {
                val extraData = mutableMapOf<String, Any>()
                extraData["enable_ntp"] = true
                // For example, a device time of 1000 and an NTP time of 1250 add device_timestamp
                // 1000. Equal values leave only enable_ntp.
                if (currentTimeMillis != timestamp) {
                    extraData["device_timestamp"] = currentTimeMillis
                }
                this.extraData = extraData
            }
        }

        return GsonUtils.toJson(performanceEvent, false)
    }
}
