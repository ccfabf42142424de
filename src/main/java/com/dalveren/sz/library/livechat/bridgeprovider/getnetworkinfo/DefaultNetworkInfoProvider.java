/*
 * Reports the device's current network in two forms, both built from the ConnectivityManager
 * obtained through a caller's Context. getNetworkTypeName reads the legacy active NetworkInfo and,
 * only for mobile connections, maps the radio subtype to a label. getNetworkTypeValue instead runs
 * three helper checks in order, Wi-Fi, cellular, then disconnected, and returns the first matching
 * NetworkType value. Each path tolerates a null Context or manager, so no setup call is needed,
 * and nothing is kept between calls.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.getnetworkinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dalveren.sz.livechat.addon.getnetworkinfo.proto.NetworkType;

public final class DefaultNetworkInfoProvider implements NetworkInfoProvider {

    @Override
    public String getNetworkTypeName(Context context) {
        // A null context yields a null manager and then a null info, so the method falls through
        // to the unknown label rather than throwing.
        ConnectivityManager cm = (ConnectivityManager) (context != null ? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;

        // This default is returned when there is no active network, for any non-mobile type such
        // as Wi-Fi, and for any mobile subtype not listed below.
        String networkTypeName = "NETWORK_TYPE_UNKNOWN";

        if (info != null) {
            int networkType = info.getType();

            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                // The subtype is only consulted for TYPE_MOBILE; for example, an active LTE
                // connection reports subtype NETWORK_TYPE_LTE and yields "NETWORK_TYPE_LTE".
                int mobileNetworkType = info.getSubtype();
                switch (mobileNetworkType) {
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkTypeName = "NETWORK_TYPE_EDGE";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        networkTypeName = "NETWORK_TYPE_GPRS";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        networkTypeName = "NETWORK_TYPE_HSDPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        networkTypeName = "NETWORK_TYPE_HSPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        networkTypeName = "NETWORK_TYPE_HSUPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        networkTypeName = "NETWORK_TYPE_UMTS";
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        networkTypeName = "NETWORK_TYPE_CDMA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        networkTypeName = "NETWORK_TYPE_EVDO_0";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        networkTypeName = "NETWORK_TYPE_EVDO_A";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        networkTypeName = "NETWORK_TYPE_EVDO_B";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        networkTypeName = "NETWORK_TYPE_HSPAP";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkTypeName = "NETWORK_TYPE_LTE";
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        networkTypeName = "NETWORK_TYPE_1xRTT";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        networkTypeName = "NETWORK_TYPE_EHRPD";
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkTypeName = "NETWORK_TYPE_IDEN";
                        break;
                    // Subtypes without a case here, such as NETWORK_TYPE_NR or
                    // NETWORK_TYPE_UNKNOWN, keep the default label.
                    default:
                        break;
                }
            }
        }
        return networkTypeName;
    }

    /**
     * @return the value of the matching NetworkType
     */
    @Override
    public int getNetworkTypeValue(Context context) {
        ConnectivityManager cm = (ConnectivityManager) (context != null ? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null);

        // Order matters: a connected network with a Wi-Fi or cellular transport wins before the
        // disconnected check runs. A null manager fails both transport checks and then counts as
        // disconnected, while a connected network on another transport, such as Ethernet, passes
        // through all three checks and reaches UNKNOWN.
        if (isWifiConnected(cm))
            return NetworkType.WIFI.getValue();
        else if (isCellularConnected(cm))
            return NetworkType.CELLULAR.getValue();
        else if (isDisconnected(cm))
            return NetworkType.DISCONNECTED.getValue();
        else
            return NetworkType.UNKNOWN.getValue();
    }


    /**
     * Returns true only when the active network is reported as cellular; a null manager gives
     * false on every API level.
     */
    public final boolean isCellularConnected(ConnectivityManager connectivityManager) {
        // From API 23 the check uses the active Network's capabilities, while older releases fall
        // back to the NetworkInfo type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
            NetworkCapabilities networkCapabilities = connectivityManager != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
            return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        } else {
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            }
        }
        // Reached only on the pre-23 path when the manager is null.
        return false;
    }

    /**
     * Mirrors isCellularConnected but tests for the Wi-Fi transport, or for TYPE_WIFI before API
     * 23.
     */
    public final boolean isWifiConnected(ConnectivityManager connectivityManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
            NetworkCapabilities networkCapabilities = connectivityManager != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
            return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } else {
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            }
        }
        return false;
    }

    /**
     * Unlike the two transport checks, this one uses the legacy NetworkInfo on every API level.
     */
    public final boolean isDisconnected(ConnectivityManager connectivityManager) {
        // A missing manager counts as disconnected, which is how getNetworkTypeValue maps a null
        // Context to DISCONNECTED.
        if (connectivityManager == null) {
            return true;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // An active network that exists but is still connecting also counts as disconnected.
        return activeNetworkInfo == null || !activeNetworkInfo.isConnected();
    }
}
