/*
 * Reports network roaming from the telephony service; any failure, including a missing service,
 * reads as not roaming.
 */
package com.dalveren.libdeviceinfo.network

import android.content.Context
import android.telephony.TelephonyManager

class RoamingDetector(private val context: Context) {
    fun isRoaming(): Boolean {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.isNetworkRoaming
        } catch (e: Exception) {
            false
        }
    }
}
