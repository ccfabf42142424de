package com.dalveren.sz.printer.interfaces;

/**
 * Told when the Wi-Fi state (WifiManager.WIFI_STATE_*) changes.
 */
public interface WifiStateListener {
    void onWifiStateChanged(int state);
}
