package com.dalveren.sz.networkmonitor;

import android.content.Context;

import com.dalveren.sz.networkmonitor.api.ConfigCallback;
import com.dalveren.sz.networkmonitor.mng.NetDataManager;
import com.dalveren.sz.networkmonitor.mng.NetworkApiClient;
import com.dalveren.sz.networkmonitor.mng.NetworkBusinessImpl;
import com.dalveren.sz.networkmonitor.netchange.NetworkChangeMonitor;

/**
 * Entry of the network monitor: keeps the application context and, on the first init, loads the
 * detection config and starts watching connectivity changes.
 */
public final class NetworkMonitor {

    private static volatile Context appContext;
    private static NetDataManager dataManager;
    private static NetworkChangeMonitor changeMonitor;
    private static final NetworkBusinessImpl business = new NetworkBusinessImpl();

    private NetworkMonitor() {
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();
        if (dataManager == null) {
            dataManager = new NetDataManager(NetworkApiClient.getInstance().getApi());
            changeMonitor = new NetworkChangeMonitor();
        }
        business.initNetwork(dataManager, changeMonitor, (ConfigCallback) success -> {
        });
    }

    public static Context getContext() {
        return appContext;
    }

    public static NetDataManager getDataManager() {
        return dataManager;
    }
}
