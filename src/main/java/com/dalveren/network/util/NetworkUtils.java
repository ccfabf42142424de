/*
 * Reports whether the device has a connected active network, using ConnectivityManager from the
 * application context stored by init. Call init first. Before it, appContext is null and the
 * resulting exception is caught and printed. getActiveNetwork then returns null, and
 * isNetworkConnected reports false.
 */
package com.dalveren.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private static Context appContext;

    public static NetworkInfo getActiveNetwork() {
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkInfo;
    }

    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetwork();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

}
