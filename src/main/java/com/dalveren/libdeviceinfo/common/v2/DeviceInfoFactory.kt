/*
 * Makes the collectors of the v2 device report, each reading afresh.
 */
package com.dalveren.libdeviceinfo.common.v2

import android.content.Context
import android.telephony.TelephonyManager
import com.dalveren.libdeviceinfo.common.v1.DeviceInfoReader

class DeviceInfoFactory(private val context: Context) {

    fun newSystemInfo(): SystemInfo = SystemInfo()

    fun newDeviceReport(): DeviceReport = DeviceReport(context)

    fun newCountryInfo(): CountryInfo = CountryInfo(context)

    /** The carrier the SIM reports now. */
    val carrierInfo: CarrierInfo
        get() = CarrierInfo(DeviceInfoReader(context).carrier)

    /** The mobile network the device is on now. */
    val networkInfo: NetworkInfo
        get() = NetworkInfo(context)

    fun collect(): NetworkInfo = networkInfo

    class CarrierInfo(val carrier: String)

    class NetworkInfo(context: Context) {
        /** 2G, 3G, 4G or 5G; empty when unknown or not readable without the phone permission. */
        val radioType: String
        val isNetworkRoaming: Boolean

        init {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            radioType = try {
                when (telephony?.dataNetworkType) {
                    TelephonyManager.NETWORK_TYPE_NR -> "5G"
                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B -> "3G"
                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT -> "2G"
                    else -> ""
                }
            } catch (e: SecurityException) {
                ""
            }
            isNetworkRoaming = telephony?.isNetworkRoaming ?: false
        }
    }
}
