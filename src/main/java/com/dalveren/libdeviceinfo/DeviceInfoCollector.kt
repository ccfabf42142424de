/*
 * Assembles one JSONObject of device data by calling a series of collectors and storing each
 * result under a fixed key such as "LF_Content_v2" or "app_info". The three v2 entries come from
 * the DeviceInfoFactory held in extendedCollector, while the rest come from collectors newly built
 * on each call. If anything throws, filling stops and the partly filled object is still returned.
 */
package com.dalveren.libdeviceinfo

import android.content.Context
import com.dalveren.libdeviceinfo.common.v1.DeviceInfoV1Collector
import com.dalveren.libdeviceinfo.common.v1.HardwareInfoCollector
import com.dalveren.libdeviceinfo.common.v1.LegacyInfo
import com.dalveren.libdeviceinfo.common.v2.DeviceInfoFactory
import com.dalveren.libdeviceinfo.userapps.InstalledAppsCollector
import org.json.JSONObject

class DeviceInfoCollector(context: Context) {

    /**
     * Collectors made by the new* methods get this application context, but extendedCollector is
     * built from the context passed in.
     */
    private val applicationContext: Context = context.applicationContext

    val extendedCollector = DeviceInfoFactory(context)

    /**
     * Each call builds a new collector, and none of them are cached.
     */
    fun newHfContentCollector(): DeviceInfoV1Collector {
        return DeviceInfoV1Collector(applicationContext)
    }

    fun newLfContentCollector(): HardwareInfoCollector {
        return HardwareInfoCollector(applicationContext)
    }

    fun newMfContentCollector(): LegacyInfo {
        return LegacyInfo(applicationContext)
    }

    fun newUserAppsCollector(): InstalledAppsCollector {
        return InstalledAppsCollector(applicationContext)
    }

    fun collectDeviceInfo(): JSONObject {

        val deviceInfo = JSONObject()

        // Keys are put in this order, so if a collector fails, only the keys put before it are
        // present.
        try {

            deviceInfo.put("LF_Content_v2",
                    extendedCollector.newSystemInfo().collectLfContent())

            deviceInfo.put("HF_Content_v2",
                    extendedCollector.newDeviceReport().collectHfContent())

            deviceInfo.put("Location_v2",
                    extendedCollector.newCountryInfo().collectLocation())

            deviceInfo.put("LF_Content",
                    newLfContentCollector().collectLfContent())
            deviceInfo.put("MF_Content",
                    newMfContentCollector().toJson())
            deviceInfo.put("HF_Content",
                    newHfContentCollector().toJson())
            deviceInfo.put("app_info",
                    newUserAppsCollector().toJson())

        } catch (throwable: Throwable) {
            // The error is only printed, so callers can tell something failed only from missing
            // keys.
            throwable.printStackTrace()
        }

        return deviceInfo
    }
}
