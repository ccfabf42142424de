package com.dalveren.apm.netquality.status

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.dalveren.apm.netquality.request.RequestLimiter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The current connection (type, info, capabilities, VPN), refreshed on each connectivity change;
 * a change of type resets the request limiter and is told to the listeners.
 */
@Suppress("DEPRECATION")
class NetStatusManager(private val observer: NetStatusObserver, private val request: RequestLimiter) {

    private val listeners = CopyOnWriteArrayList<NetStatusListener>()

    @Volatile
    var netType: NetType = NetType.UNKNOWN
        private set

    val network: NetType
        get() = netType

    @Volatile
    var activeNetworkInfo: NetworkInfo? = null
        private set

    @Volatile
    var networkCapabilities: NetworkCapabilities? = null
        private set

    @Volatile
    var linkProperties: LinkProperties? = null
        private set

    val isVpn: Boolean
        get() = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

    fun addListener(listener: NetStatusListener) {
        listeners.addIfAbsent(listener)
    }

    fun start() {
        observer.onChange = { refresh() }
        refresh()
    }

    @Synchronized
    fun refresh() {
        val cm = observer.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val info = try { cm.activeNetworkInfo } catch (e: SecurityException) { null }
        val active = try { cm.activeNetwork } catch (e: SecurityException) { null }
        activeNetworkInfo = info
        networkCapabilities = active?.let { cm.getNetworkCapabilities(it) }
        linkProperties = active?.let { cm.getLinkProperties(it) }
        val type = typeOf(info)
        if (type == netType) return
        netType = type
        request.reset()
        listeners.forEach {
            when {
                type.isWifi() -> it.onWifiConnected()
                type.isMobile() -> it.onMobileConnected()
                type == NetType.NONE -> it.onDisconnect()
            }
        }
    }

    private fun typeOf(info: NetworkInfo?): NetType = when {
        info == null || !info.isConnected -> NetType.NONE
        info.type == ConnectivityManager.TYPE_WIFI -> NetType.WIFI
        info.type == ConnectivityManager.TYPE_ETHERNET -> NetType.ETHERNET
        info.type == ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> NetType.M_2G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> NetType.M_3G
            TelephonyManager.NETWORK_TYPE_LTE -> NetType.M_4G
            TelephonyManager.NETWORK_TYPE_NR -> NetType.M_5G
            else -> NetType.MOBILE_UNKNOWN
        }
        else -> NetType.UNKNOWN
    }
}
