package com.dalveren.sz.networkmonitor.icall;

import com.dalveren.sz.networkmonitor.api.ConfigCallback;
import com.dalveren.sz.networkmonitor.mng.NetDataManager;
import com.dalveren.sz.networkmonitor.netchange.NetworkChangeMonitor;

/**
 * Start-up and scheduling rules of the network monitor.
 */
public interface NetworkBusiness {

    void initNetwork(NetDataManager dataManager, NetworkChangeMonitor changeMonitor, ConfigCallback callback);

    boolean isFreqCheckDue(NetDataManager dataManager);
}
