/*
 * Reads the device's current connection through ConnectivityManager, classifies it as Wi-Fi, a
 * mobile generation, unknown or none, and maps that class to a coarse quality level or a numeric
 * code. getActiveNetworkInfo feeds the other queries. It uses the context from
 * EndpointServiceHolder and returns null when the lookup throws, which the callers treat as no
 * network. A static broadcast receiver forwards connectivity changes to a single static listener,
 * which registerListener sets after registering the receiver.
 */
package com.dalveren.sz.endpoint.endpointservice.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dalveren.sz.endpoint.endpointservice.EndpointServiceHolder;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;
import com.dalveren.sz.sztrackingkit.util.NetworkUtil;

public class NetWorkUtils {

    public enum NetworkType {
        NETWORK_WIFI("wifi"),
        NETWORK_4G("4G"),
        NETWORK_3G("3G"),
        NETWORK_2G("2G"),
        NETWORK_UNKNOWN("unknown"),
        NETWORK_NO("no");

        private String name;

        NetworkType(String name) {
            this.name = name;
        }
    }

    public final static BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registering delivers the last sticky connectivity broadcast at once; skipping it
            // means the listener hears only changes made after registration.
            if (isInitialStickyBroadcast())
                return;

            if (getListener() != null) {
                getListener().onNetworkChanged();
            }
        }
    };

    /**
     * Only one listener is held, and a later registerListener call replaces it.
     */
    public static NetworkChangeListener listener;

    public static NetworkChangeListener getListener() {
        return listener;
    }

    public static NetworkInfo getActiveNetworkInfo() {
        NetworkInfo info = null;
        try {
            // Any exception here, such as from a missing context, is logged and becomes a null
            // result.
            info = ((ConnectivityManager) EndpointServiceHolder.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception e) {
            MMSLog.logError("NetWorkUtils", "getActiveNetworkInfo, e = " + e.toString());
        }
        return info;
    }

    /**
     * 无网或2G网络网络质量较差，3G及未知网络网络质量一般，
     * 4G及WIFI网络网络质量较好
     */
    public static int getNetworkLevel() {
        // NETWORK_UNKNOWN is the only type that reaches the final else, so it shares level 2 with
        // 3G.
        NetworkType networkType = getNetworkType();
        if (NetworkType.NETWORK_WIFI == networkType || NetworkType.NETWORK_4G == networkType) {
            return 3;
        } else if (NetworkType.NETWORK_3G == networkType) {
            return 2;
        } else if (NetworkType.NETWORK_NO == networkType || NetworkType.NETWORK_2G == networkType) {
            return 1;
        } else {
            return 2;
        }
    }

    @SuppressWarnings("unused")
    public static int getNetworkCode() {
        NetworkType type = getNetworkType();
        int networkType;

        // Codes are Wi-Fi 1, no network 2 (through default), 2G 3, 3G 4, 4G 5 and unknown 6. This
        // order differs from the enum's declaration order, so the codes cannot be taken from
        // ordinal().
        switch (type) {
            case NETWORK_WIFI:
                networkType = 1;
                break;
            case NETWORK_4G:
                networkType = 5;
                break;
            case NETWORK_3G:
                networkType = 4;
                break;
            case NETWORK_2G:
                networkType = 3;
                break;
            case NETWORK_UNKNOWN:
                networkType = 6;
                break;
            default:
                networkType = 2;
        }
        return networkType;
    }

    /**
     * 获取埋点网络定义的类型
     */
    public static int getTrackedNetworkType(Context context) {
        // Uses NetworkUtil's classification rather than getNetworkType, and logs the result at
        // debug level before returning it.
        int networkTyep = NetworkUtil.getTrackingNetworkType(context);
        MMSLog.logDebug("NetWorkUtils", "networkTyep: " + networkTyep);
        return networkTyep;
    }

    public static NetworkType getNetworkType() {
        // NETWORK_NO is kept when there is no active network info or it reports itself
        // unavailable.
        NetworkType networkType = NetworkType.NETWORK_NO;
        NetworkInfo info = getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = NetworkType.NETWORK_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are grouped into generations by TelephonyManager constant; for
                // example, NETWORK_TYPE_LTE gives NETWORK_4G and NETWORK_TYPE_UMTS gives
                // NETWORK_3G.
                int subType = info.getSubtype();
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_CDMA: // CDMA
                    case TelephonyManager.NETWORK_TYPE_EDGE: // EDGE
                    case TelephonyManager.NETWORK_TYPE_GPRS: // GPRS
                    case TelephonyManager.NETWORK_TYPE_1xRTT: // 1xRTT
                    case TelephonyManager.NETWORK_TYPE_IDEN: // IDEN
                    case 16:
                        networkType = NetworkType.NETWORK_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD: // EHRPD
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: // EVDO_B
                    case TelephonyManager.NETWORK_TYPE_HSDPA: // HSDPA
                    case TelephonyManager.NETWORK_TYPE_HSPA: // HSPA
                    case TelephonyManager.NETWORK_TYPE_HSPAP: // HSPA+
                    case TelephonyManager.NETWORK_TYPE_HSUPA: // HSUPA
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA: // TD_SCDMA
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: // EVDO_0
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: // EVDO_A
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        networkType = NetworkType.NETWORK_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_IWLAN: // IWLAN
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = NetworkType.NETWORK_4G;
                        break;
                    default:
                        // Subtypes not listed fall back to the subtype name. TD-SCDMA, WCDMA or
                        // CDMA2000 in any letter case count as 3G; any other name, including null,
                        // is unknown.
                        String subTypeName = info.getSubtypeName();
                        if ("TD-SCDMA".equalsIgnoreCase(subTypeName)
                                || "WCDMA".equalsIgnoreCase(subTypeName)
                                || "CDMA2000".equalsIgnoreCase(subTypeName)) {
                            networkType = NetworkType.NETWORK_3G;
                        } else {
                            networkType = NetworkType.NETWORK_UNKNOWN;
                        }
                        break;
                }

            } else {
                // Active connections that are neither Wi-Fi nor mobile, such as Ethernet, are
                // reported as unknown.
                networkType = NetworkType.NETWORK_UNKNOWN;
            }
        }

        return networkType;
    }

    /**
     * 判断网络是否已经连接
     */
    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // Checks isConnected rather than isAvailable, so this can be false while getNetworkType
        // still reports a type, for example while connecting.
        return info != null && info.isConnected();
    }

    public static void registerListener(NetworkChangeListener mlistener) {
        // The receiver is registered with the context from EndpointServiceHolder before the
        // listener field is assigned, so a broadcast handled in between reaches the previous
        // listener or none.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        EndpointServiceHolder.getInstance().getContext().registerReceiver(networkReceiver, filter);
        listener = mlistener;
    }
}
