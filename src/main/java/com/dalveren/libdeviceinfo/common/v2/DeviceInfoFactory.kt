/*
 * Makes the collectors of the v2 device report, each reading afresh.
 */
package com.dalveren.libdeviceinfo.common.v2

import android.content.Context

class DeviceInfoFactory(private val context: Context) {

    fun newSystemInfo(): SystemInfo = SystemInfo()

    fun newDeviceReport(): DeviceReport = DeviceReport(context)

    fun newCountryInfo(): CountryInfo = CountryInfo(context)
}
