package com.dalveren.apm.netquality.status

/**
 * Told when the connection changes.
 */
interface NetStatusListener {
    fun onMobileConnected()

    fun onWifiConnected()

    fun onDisconnect()
}
