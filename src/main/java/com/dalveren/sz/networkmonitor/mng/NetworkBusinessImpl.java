/*
 * Holds no state and works entirely on the NetDataManager it is given. It covers two jobs:
 * one-time network startup and deciding whether a frequency check is due.
 */
package com.dalveren.sz.networkmonitor.mng;

import com.dalveren.sz.networkmonitor.api.ConfigCallback;
import com.dalveren.sz.networkmonitor.icall.NetworkBusiness;
import com.dalveren.sz.networkmonitor.netchange.NetworkChangeMonitor;
import com.dalveren.sz.networkmonitor.util.NetLog;
import com.dalveren.sz.networkmonitor.util.NetworkUtils;

public class NetworkBusinessImpl implements NetworkBusiness {

    @Override
    public void initNetwork(NetDataManager dataManager, NetworkChangeMonitor changeMonitor, ConfigCallback callback){
        // When no network is available, nothing changes and initialized stays false, so a later
        // call can try again. After the flag is set, repeated calls do nothing.
        if(!dataManager.isInitialized() && NetworkUtils.isNetworkAvailable()) {
            NetLog.info("NetworkBusinessImpl", "initNetWorkService start");
            dataManager.setInitialized(true);
            dataManager.refreshConfig(callback);
            changeMonitor.start();
        }
    }

    @Override
    public boolean isFreqCheckDue(NetDataManager dataManager) {
        long modifyTime = dataManager.getModifyTime();
        // Example: with no model, modifyTime is 0 and disTime is the full current epoch time, far
        // above 600000, so the check is due unless one is running. If the last change was 300000
        // ms ago and the minimum is 600000, the check is not due.
        long disTime = System.currentTimeMillis() - modifyTime;
        NetLog.info("NetworkBusinessImpl", "executeFreqCheck dis=" + disTime + "，" + dataManager.getMinTimeInterval());
        return disTime >= dataManager.getMinTimeInterval() && !dataManager.isChecking();
    }

}
