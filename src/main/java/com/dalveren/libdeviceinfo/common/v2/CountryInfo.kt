/*
 * The v2 location content: the countries the device's locale, SIM and network name, and its
 * timezone. No position is read.
 */
package com.dalveren.libdeviceinfo.common.v2

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

class CountryInfo(private val context: Context) {

    /** Never throws; a failing put leaves out that key and the later ones. */
    fun collectLocation(): JSONObject {
        val json = JSONObject()
        try {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            json.put("locale_country", Locale.getDefault().country)
            json.put("sim_country", telephony?.simCountryIso ?: "")
            json.put("network_country", telephony?.networkCountryIso ?: "")
            json.put("timezone", TimeZone.getDefault().id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }
}
