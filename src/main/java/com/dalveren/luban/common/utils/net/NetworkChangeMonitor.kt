/*
 * The current network for the common info of reports: its kind and whether traffic goes through
 * a VPN, read from ConnectivityManager when asked for; getMonitor().register() makes network
 * changes known to the base-info observers.
 */
package com.dalveren.luban.common.utils.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.dalveren.luban.common.model.UpdateTypeFlags
import com.dalveren.luban.common.observer.ObserverRegistry
import com.dalveren.luban.common.utils.context.ContextState

object NetworkChangeMonitor {

    enum class NetworkStatus(val statusValue: Int) {
        UNKNOWN(-1),
        NONE(0),
        WIFI(1),
        CELLULAR(2),
        ETHERNET(3),
        OTHER(4),
    }

    private val connectivity: ConnectivityManager?
        get() = ContextState.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun capabilities(): NetworkCapabilities? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
        val cm = connectivity ?: return null
        return runCatching { cm.getNetworkCapabilities(cm.activeNetwork) }.getOrNull()
    }

    @Suppress("DEPRECATION")
    val networkStatus: NetworkStatus
        get() {
            val cm = connectivity ?: return NetworkStatus.UNKNOWN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val caps = capabilities() ?: return NetworkStatus.NONE
                return when {
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkStatus.WIFI
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkStatus.CELLULAR
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkStatus.ETHERNET
                    else -> NetworkStatus.OTHER
                }
            }
            val info = runCatching { cm.activeNetworkInfo }.getOrNull()
            if (info == null || !info.isConnected) return NetworkStatus.NONE
            return when (info.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkStatus.WIFI
                ConnectivityManager.TYPE_MOBILE -> NetworkStatus.CELLULAR
                ConnectivityManager.TYPE_ETHERNET -> NetworkStatus.ETHERNET
                else -> NetworkStatus.OTHER
            }
        }

    /** The active network's kind: its mobile subtype (LTE, NR, ...) when it has one, else its type name (WIFI, ...); "NONE" without a network. */
    @Suppress("DEPRECATION")
    fun networkType(): String {
        val info = runCatching { connectivity?.activeNetworkInfo }.getOrNull() ?: return "NONE"
        return info.subtypeName?.takeIf { it.isNotEmpty() } ?: info.typeName ?: "UNKNOWN"
    }

    val isVpn: Boolean
        get() = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

    /**
     * Listens for default-network changes (Android N and later) and tells the base-info observers
     * of each one: first as a network change, then as a network-status change, since an observer
     * may act on only one kind per call. register takes effect once.
     */
    class Monitor internal constructor() {
        private var callback: ConnectivityManager.NetworkCallback? = null

        @Synchronized
        fun register() {
            if (callback != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
            val cm = connectivity ?: return
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = changed()

                override fun onLost(network: Network) = changed()
            }
            runCatching { cm.registerDefaultNetworkCallback(networkCallback) }.onSuccess { callback = networkCallback }
        }

        private fun changed() {
            ObserverRegistry.notify(UpdateTypeFlags.Flags.network)
            ObserverRegistry.notify(UpdateTypeFlags.Flags.netStatus)
        }
    }

    private val monitor = Monitor()

    @JvmStatic
    fun getMonitor(): Monitor = monitor
}
