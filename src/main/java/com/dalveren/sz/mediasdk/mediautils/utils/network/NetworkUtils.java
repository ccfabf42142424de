/*
 * The device's network state for the media SDK, read from ConnectivityManager with the SDK's
 * application context.
 */
package com.dalveren.sz.mediasdk.mediautils.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;

public final class NetworkUtils {
    public enum NetworkType {
        NETWORK_NO,
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_OTHER
    }

    private NetworkUtils() {
    }

    public static NetworkType getNetworkType() {
        Context context = MediaSDKSupportLibrary.get().getApplicationContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NetworkType.NETWORK_NO;
        }
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return NetworkType.NETWORK_NO;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.NETWORK_WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.NETWORK_MOBILE;
        }
        return NetworkType.NETWORK_OTHER;
    }

    public static boolean isNetworkAvailable() {
        return getNetworkType() != NetworkType.NETWORK_NO;
    }

    public static boolean isWifi() {
        return getNetworkType() == NetworkType.NETWORK_WIFI;
    }
}
