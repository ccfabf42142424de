package com.dalveren.sz.networkmonitor.util;

/**
 * Network availability for the monitor.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable() {
        return ConnectivityUtils.isConnected();
    }
}
