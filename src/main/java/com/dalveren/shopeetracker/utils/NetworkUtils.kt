package com.dalveren.shopeetracker.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.dalveren.shopeetracker.ShopeeTracker

/**
 * Network state as the tracker reports it: "wifi", "cellular", "ethernet", "none" or "unknown".
 */
object NetworkUtils {

    private fun capabilities(context: Context?): NetworkCapabilities? {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return try {
            cm.getNetworkCapabilities(cm.activeNetwork)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getNetWorkStatus(context: Context?): String {
        if (context == null) return "unknown"
        val caps = capabilities(context) ?: return "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "unknown"
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val caps = capabilities(context) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isWiFiNetwork(): Boolean {
        if (!ShopeeTracker.isInitialized()) return false
        return getNetWorkStatus(ShopeeTracker.getInstance().context) == "wifi"
    }

    /** MCC+MNC of the network operator, "" when unknown. */
    @JvmStatic
    fun getNetworkOperator(context: Context?): String {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return tm.networkOperator ?: ""
    }
}
