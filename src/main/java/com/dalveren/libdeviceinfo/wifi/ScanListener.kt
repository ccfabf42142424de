package com.dalveren.libdeviceinfo.wifi

/**
 * Receives one Wi-Fi scan: the networks found and whether the system refreshed them for this scan.
 */
interface ScanListener {
    fun onResult(results: ArrayList<WifiInfo>, isSuccess: Boolean)
}
