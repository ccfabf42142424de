package com.dalveren.apm.netquality

import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.dalveren.apm.netquality.status.NetType
import com.dalveren.apm.netquality.wifi.WifiSignalProvider

/**
 * What the network looks like at one moment (see NetQualityManager.snapshot).
 */
data class Coordinates(
    val bandwidthQuality: NetQuality,
    val latency: Double,
    val netType: NetType,
    val activeNetworkInfo: NetworkInfo?,
    val networkCapabilities: NetworkCapabilities?,
    val linkProperties: LinkProperties?,
    val isVpn: Boolean,
    val signalLevel: Int,
    val signalRssi: Int,
    val wifi: WifiSignalProvider.WifiSnapshot?
)

/**
 * A network score, the formula it was worked out with, and the quality it maps to.
 */
data class GeocodeResponse(val score: Double, val formula: String, val netQuality: NetQuality)
