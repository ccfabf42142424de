/*
 * Reads the device's Wi-Fi scan results once and hands them to a ScanListener. startScan first
 * checks fine-location permission, then registers a receiver for the scan-results-available
 * broadcast. When that broadcast arrives, the receiver picks one of three readers by API level,
 * each mapping every system scan result to a WifiInfo. It passes the list and an updated flag to
 * the listener and then unregisters itself. Each startScan call overwrites the shared receiver
 * field.
 */
package com.dalveren.libdeviceinfo.wifi

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat

class WifiScanner(context: Context) {
    private val appContext = context.applicationContext
    private val wifiManager = appContext.applicationContext
        .getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Holds only the receiver from the latest startScan call.
     */
    private var receiver: BroadcastReceiver? = null

    // -9002 marks values that are not available on this API level
    @RequiresPermission("android.permission.ACCESS_WIFI_STATE")
    private fun scanResultsBasic(): ArrayList<WifiInfo> {
        val results = ArrayList<WifiInfo>()
        for (scanResult in wifiManager.scanResults) {
            results.add(
                WifiInfo(
                    scanResult.SSID,
                    scanResult.BSSID,
                    -9002L,
                    -9002,
                    scanResult.level
                )
            )
        }
        return results
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @RequiresPermission("android.permission.ACCESS_WIFI_STATE")
    private fun scanResultsWithTimestamp(): ArrayList<WifiInfo> {
        val results = ArrayList<WifiInfo>()
        for (scanResult in wifiManager.scanResults) {
            results.add(
                WifiInfo(
                    scanResult.SSID,
                    scanResult.BSSID,
                    scanResult.timestamp,
                    -9002,
                    scanResult.level
                )
            )
        }
        return results
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @RequiresPermission("android.permission.ACCESS_WIFI_STATE")
    private fun scanResultsWithChannelWidth(): ArrayList<WifiInfo> {
        val results = ArrayList<WifiInfo>()
        for (scanResult in wifiManager.scanResults) {
            results.add(
                WifiInfo(
                    scanResult.SSID,
                    scanResult.BSSID,
                    scanResult.timestamp,
                    scanResult.channelWidth,
                    scanResult.level
                )
            )
        }
        return results
    }

    fun startScan(listener: ScanListener) {
        if (ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without fine location the listener gets one placeholder entry and false, and no
            // receiver is registered, so no further callback follows.
            listener.onResult(arrayListOf(WifiInfo.placeholder()), false)
            return
        }
        receiver = object : BroadcastReceiver() {
            @RequiresPermission("android.permission.ACCESS_WIFI_STATE")
            override fun onReceive(context: Context, intent: Intent) {
                val sdkInt = Build.VERSION.SDK_INT
                // Below API M the extra is never read, so listeners there always receive false.
                var resultsUpdated = false

                if (sdkInt >= Build.VERSION_CODES.M) {
                    resultsUpdated =
                        intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                }
                // Checked on each delivery; without ACCESS_WIFI_STATE the placeholder list is sent
                // with false, whatever resultsUpdated holds.
                if (ContextCompat.checkSelfPermission(
                        appContext,
                        Manifest.permission.ACCESS_WIFI_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // This is a placeholder WifiInfo bean.
                    // If no permission is granted to query Wifi state
                    listener.onResult(arrayListOf(WifiInfo.placeholder()), false)
                } else if (sdkInt < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    listener.onResult(scanResultsBasic(), resultsUpdated)
                } else if (sdkInt < Build.VERSION_CODES.M) {
                    // For example, API 21 is at least JELLY_BEAN_MR1 but below M, so it lands
                    // here, with timestamps and -9002 for channel.
                    listener.onResult(scanResultsWithTimestamp(), resultsUpdated)
                } else {
                    listener.onResult(scanResultsWithChannelWidth(), resultsUpdated)
                }
                // Unregistering inside onReceive limits the receiver to a single broadcast, so a
                // fresh startScan is needed for later results.
                appContext.unregisterReceiver(this)
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // Registered on the application context, so delivery does not depend on the caller's
        // context staying alive.
        appContext.registerReceiver(receiver, intentFilter)
    }
}
