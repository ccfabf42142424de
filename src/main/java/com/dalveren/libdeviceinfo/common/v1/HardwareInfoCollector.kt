/*
 * The low-frequency (LF) part of the v1 device report: values that stay the same for the life of
 * the device or SIM, such as model, OS build, screen size and operators.
 */
package com.dalveren.libdeviceinfo.common.v1

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import org.json.JSONArray
import org.json.JSONObject

class HardwareInfoCollector(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    private fun telephony(): TelephonyManager? =
        appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    val manufacturer: String? get() = Build.MANUFACTURER
    val model: String? get() = Build.MODEL
    /** Kernel version as the VM reports it (os.version). */
    val kernel: String? get() = System.getProperty("os.version")
    val product: String? get() = Build.PRODUCT
    val buildBrand: String? get() = Build.BRAND
    val deviceName: String? get() = Build.DEVICE
    val screenWidth: Int get() = appContext.resources.displayMetrics.widthPixels
    val screenHeight: Int get() = appContext.resources.displayMetrics.heightPixels

    /** MCC+MNC of the network the device is registered on, "" when unknown. */
    fun networkOperator(): String = telephony()?.networkOperator ?: ""

    /** MCC+MNC of the SIM, "" when there is none. */
    fun simOperator(): String = telephony()?.simOperator ?: ""

    /**
     * Never throws; a failing put leaves out that key and the later ones.
     */
    fun collectLfContent(): JSONObject {
        val json = JSONObject()
        try {
            val metrics = appContext.resources.displayMetrics
            json.put("brand", Build.BRAND)
            json.put("manufacturer", Build.MANUFACTURER)
            json.put("model", Build.MODEL)
            json.put("device", Build.DEVICE)
            json.put("os_version", Build.VERSION.RELEASE)
            json.put("sdk_int", Build.VERSION.SDK_INT)
            json.put("cpu_abi", JSONArray(Build.SUPPORTED_ABIS.toList()))
            json.put("screen_width", metrics.widthPixels)
            json.put("screen_height", metrics.heightPixels)
            json.put("screen_density", metrics.densityDpi)
            json.put("network_operator", networkOperator())
            json.put("sim_operator", simOperator())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }
}
