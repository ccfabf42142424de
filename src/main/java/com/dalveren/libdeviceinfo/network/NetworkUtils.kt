package com.dalveren.libdeviceinfo.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import java.net.NetworkInterface

/**
 * Active-connection details read from ConnectivityManager and WifiManager.
 */
object NetworkUtils {
    /** Sentinel address Android reports instead of the real Wi-Fi MAC since 6.0. */
    private const val HIDDEN_MAC = "02:00:00:00:00:00"

    const val STATE_NONE = 0
    const val STATE_VPN = 1
    const val STATE_CONNECTED = 2

    /**
     * Names the active connection: the mobile subtype ("LTE", "NR", …) on cellular, otherwise the
     * type name ("WIFI", "ETHERNET", …); an empty string when nothing is connected.
     */
    @JvmStatic
    fun getNetworkName(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        if (info == null || !info.isConnected) {
            return ""
        }
        return if (info.type == ConnectivityManager.TYPE_MOBILE && !info.subtypeName.isNullOrEmpty()) {
            info.subtypeName
        } else {
            info.typeName ?: ""
        }
    }

    /**
     * The Wi-Fi MAC address: WifiManager's, or the wlan0 interface's when WifiManager hides it;
     * an empty string when neither is readable.
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getMacAddress(context: Context): String {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val mac = wm?.connectionInfo?.macAddress
        if (!mac.isNullOrEmpty() && mac != HIDDEN_MAC) {
            return mac
        }
        val wlan = NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
        val bytes = wlan?.hardwareAddress ?: return ""
        return bytes.joinToString(":") { String.format("%02x", it) }
    }

    /**
     * [STATE_VPN] when the active network runs over a VPN, [STATE_CONNECTED] for any other active
     * network, [STATE_NONE] when there is none.
     */
    @JvmStatic
    fun getNetworkState(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return STATE_NONE
        val network = cm.activeNetwork ?: return STATE_NONE
        val caps = cm.getNetworkCapabilities(network) ?: return STATE_CONNECTED
        return if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) STATE_VPN else STATE_CONNECTED
    }
}
